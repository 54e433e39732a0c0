// Stand-in for XPopup 2.x (com.lxj.xpopup.XPopup): the builder of the confirm popup (title, text, cancel and confirm buttons).
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public BasePopupView asConfirm(final CharSequence title, final CharSequence content, final CharSequence cancelBtnText,
                                       final CharSequence confirmBtnText, final OnConfirmListener confirmListener,
                                       final OnCancelListener cancelListener, final boolean isHideCancel) {
            // Shown as a platform AlertDialog built on the first show(), with the system dialog
            // look; XPopup's own confirm popup is a custom-drawn view, not a system dialog.
            return new BasePopupView() {
                @Override
                protected Dialog createDialog() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context)
                            .setTitle(title)
                            .setMessage(content)
                            .setCancelable(dismissOnBackPressed)
                            .setPositiveButton(confirmBtnText, (d, which) -> {
                                if (confirmListener != null) confirmListener.onConfirm();
                            });
                    if (!isHideCancel) {
                        builder.setNegativeButton(cancelBtnText, (d, which) -> {
                            if (cancelListener != null) cancelListener.onCancel();
                        });
                    }
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
                    return dialog;
                }

                @Override
                protected boolean isDestroyOnDismiss() {
                    return destroyOnDismiss;
                }
            };
        }
    }
}
