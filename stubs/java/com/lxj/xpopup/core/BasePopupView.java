// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView): a popup shown as a platform dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;

public abstract class BasePopupView {

    private Dialog dialog;

    /** Builds the dialog that this popup shows. */
    protected abstract Dialog createDialog();

    /** Keep the dialog after dismiss (false) or build a new one on the next show (true). */
    protected boolean isDestroyOnDismiss() {
        return false;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = createDialog();
            dialog.setOnDismissListener(d -> {
                if (isDestroyOnDismiss()) dialog = null;
            });
        }
        dialog.show();
        return this;
    }
}
