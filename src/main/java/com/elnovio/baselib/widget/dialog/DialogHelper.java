/*
 * Shows app prompts and progress indicators through DialogUtil, a ProgressDialog and WaitDialog,
 * turning button clicks into DialogListener calls. The prompt methods build a View.OnClickListener
 * that picks the confirm or cancel listener by the clicked view's id. They pack that listener and
 * the message into DialogUtil.DialogParams and let a DialogUtil show method build the dialog; most
 * of them return early on a null context. Progress goes either to the shared WaitDialog or to a
 * ProgressDialog kept in the dialog field, and dismissProgress closes whichever is showing, so
 * each progress call should be paired with it.
 */
package com.elnovio.baselib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elnovio.baselib.R;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.MyClickableSpan;
import com.kongzue.dialogx.dialogs.WaitDialog;

public class DialogHelper {

    public static final String TAG = DialogHelper.class.getSimpleName();

    /**
     * Holds only the most recent ProgressDialog from showProgress1, showProgress with a cancel
     * listener or showProgressNoCancel; each of these overwrites it, and dismissProgress clears
     * it.
     */
    private ProgressDialog dialog;

    /**
     * Protected shortcut that passes cancelable as true.
     */
    protected void showAlertTip(Context context, String message, final DialogListener confirmListener,
            final DialogListener cancelListener) {
        showAlertTip(context, message, confirmListener, cancelListener, true);
    }

    public Dialog showAlertTip(Context context, String message, final DialogListener confirmListener,
            final DialogListener cancelListener, boolean cancelable) {
        if (context == null) {
            return null;
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are routed by view id; a click on any other view calls neither listener,
                // and a null listener means nothing is called from here for that button.
                if (v.getId() == R.id.dialog_sure_btn) {
                    if (confirmListener != null) {
                        confirmListener.onDialogClick(v);
                    }

                } else if (v.getId() == R.id.dialog_cancel_btn) {
                    if (cancelListener != null) {
                        cancelListener.onDialogClick(v);
                    }
                }
            }
        };

        // The title slot is null and the message goes in the second slot, as in the other
        // two-button prompts.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, onClickListener);
        return DialogUtil.showTwoButtonDialog(context, params);

    }
    public Dialog showLogoutTip(Context context, String message, final DialogListener confirmListener,
                               final DialogListener cancelListener){
        if (context == null) {
            return null;
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_sure_btn){
                    if (confirmListener != null) {
                        confirmListener.onDialogClick(v);
                    }
                }else if (v.getId() == R.id.item_cancel){
                    if (cancelListener != null) {
                        cancelListener.onDialogClick(v);
                    }
                }
            }
        };
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, onClickListener);
        return DialogUtil.showLogoutDialog(context,params);
    }

    public Dialog showWelcomeTip(Context context, String message, final DialogListener confirmListener,
                                final DialogListener cancelListener, MyClickableSpan.SpanClick spanClick,MyClickableSpan.SpanClick span1Click) {
        if (context == null) {
            return null;
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_sure_btn) {
                    if (confirmListener != null) {
                        confirmListener.onDialogClick(v);
                    }

                } else if (v.getId() == R.id.dialog_cancel_btn) {
                    if (cancelListener != null) {
                        cancelListener.onDialogClick(v);
                    }
                }
            }
        };
        // Both span click handlers travel unwrapped in the params to showWelcomeDialog, so a null
        // handler is passed on as is.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, onClickListener,spanClick,span1Click);
        return DialogUtil.showWelcomeDialog(context, params);
    }

    public void showAlertConfirmTip(Context context, String message, final DialogListener listener) {
        showAlertConfirmTip(context, message, listener, true);
    }

    public void showAlertConfirmTip(Context context, String message, final DialogListener listener, boolean cancelable) {
        if (context == null) {
            return;
        }

        // The listener is attached with setConfirmListener instead of the constructor, and it
        // reacts only to the sure button.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(null, message, null);
        params.setConfirmListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_sure_btn) {
                    if (listener != null) {
                        listener.onDialogClick(v);
                    }
                }
            }
        });
        DialogUtil.showOneButtonDialog(context, params, cancelable);
    }

    protected void showAuthDialog(Context context, String message, final DialogListener listener) {
        if (context == null) {
            return;
        }

        // Here the message is the first constructor argument, where the other prompts pass null
        // and put the message second.
        DialogUtil.DialogParams params = new DialogUtil.DialogParams(message, null, null);
        params.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.dialog_sure_btn) {
                    if (listener != null) {
                        listener.onDialogClick(v);
                    }
                }
            }
        });

        DialogUtil.showAuthDialog(context, params);
    }

    /**
     * Each row's view is expected to carry its index as a tag; the click parses that tag and
     * reports it as the which argument.
     */
    public void showMemu(Context context, String[] rows, final DialogInterface.OnClickListener itemClick) {
        if (context == null) {
            return;
        }

        View.OnClickListener click = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Object o = v.getTag();
                // Only digit-only tags are parsed: a tag of "2" calls itemClick.onClick(null, 2),
                // while "-1" or "a" is ignored because of the minus sign or the letter.
                if (o != null && TextUtils.isDigitsOnly(o.toString())) {
                    int position = Integer.valueOf(o.toString());
                    // The DialogInterface argument is always null, so itemClick cannot use it to
                    // dismiss the menu.
                    itemClick.onClick(null, position);
                }
            }
        };

        DialogUtil.showMenuDialog(context, click, true, rows);
    }

    public void showMemu(Context context, int rowId, DialogInterface.OnClickListener itemClick) {
        // No null check on context here, and rowId must name a string-array resource.
        String[] rows = context.getResources().getStringArray(rowId);
        showMemu(context, rows, itemClick);
    }

    public static void showTip(Context context, String message) {
        if (context == null) {
            return;
        }
        // Only logs when the message equals the unknown_error string; the toast below is shown in
        // both cases.
        if(context.getString(R.string.unknown_error).equals(message)){
            Log.d(TAG,"unknown_error return");
        }
        ToastUtils.showMessage(message);
    }

    public void showProgress(Context context, String message) {
        if (context == null) {
            return;
        }
        // Uses the shared WaitDialog rather than the dialog field; context is only checked for
        // null, and dismissProgress closes this indicator through WaitDialog.getInstance().
        WaitDialog.show(message);
    }

    public void showProgress1(Context context, String message){
        if (context == null) {
            return;
        }
        // Cancelable with the back button but not by touching outside; replaces any ProgressDialog
        // already held in the field.
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true); // 设置圆圈样式
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void showProgress(Context context, int rid) {
        if (context == null) {
            return;
        }
        // rid is resolved to a string and shown through the WaitDialog variant.
        String message = context.getString(rid);
        showProgress(context, message);
    }

    /**
     * No null check on context in this method or in showProgressNoCancel.
     */
    public void showProgress(Context context, String message, final DialogInterface.OnCancelListener onCancelListener) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // onCancelListener runs when the user backs out; closing through dismissProgress calls
        // dismiss, which does not trigger it.
        dialog.setOnCancelListener(onCancelListener);
        dialog.show();
    }

    public void showProgressNoCancel(Context context, String message) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        // setCancelable(false) blocks back-button cancel, so only dismissProgress closes this one.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Closes both kinds of progress indicator; the null and isShowing checks make it a no-op when
     * nothing is up.
     */
    public void dismissProgress() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // The dialog's context wraps the Context it was built with; unwrapping one level
                // reaches the Activity so its lifecycle can be checked before dismiss.
                Context context = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (context instanceof Activity) {
                    // 页面已结束或销毁时不再关闭对话框
                    if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
            // The field is cleared even when the dismiss was skipped, so a later call will not
            // retry it.
            dialog = null;
        }
        // Checked separately, so a WaitDialog started by showProgress(Context, String) is closed
        // even when no ProgressDialog is held.
        if (WaitDialog.getInstance().isShow()) {
            WaitDialog.dismiss();
        }
    }

}
