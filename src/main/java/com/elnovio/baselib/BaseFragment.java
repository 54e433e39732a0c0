/*
 * Base fragment that creates a dialog helper and a broadcast receiver in onCreate and removes them
 * in onDestroy. A broadcast whose action is the fragment's own class name triggers doRefresh. It
 * also wraps soft-keyboard control and dialog and progress display against the host activity.
 * Activity launches started from it use the same left-slide transition as BaseActivity.
 */
package com.elnovio.baselib;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;

public class BaseFragment extends Fragment implements ClickAction {

    protected DialogHelper mDialogHelper;
    private FragmentReceiver receiver;

    public BaseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        YLog.d(getClass().getSimpleName() + " onCreate..");
        super.onCreate(savedInstanceState);
        // Created before registNotifiers, so notifier hooks may already use dialogs.
        mDialogHelper = new DialogHelper();
        registNotifiers();
        registReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        YLog.d(" onCreateView.." + this.getClass().getName());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void registReceiver() {
        receiver = new FragmentReceiver();
        IntentFilter filter = new IntentFilter();
        // The fragment's fully qualified class name is the refresh action; sending an intent with
        // that action reaches doRefresh.
        filter.addAction(this.getClass().getName());
        addAction(filter);
        // Registered on the host activity as not exported, so broadcasts from other apps are not
        // delivered. This uses context broadcasts rather than LocalBroadcastManager, unlike
        // BaseActivity.
        ContextCompat.registerReceiver(getActivity(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void unregistReceiver() {
        // Must run while the host activity is still attached, because getActivity is dereferenced.
        getActivity().unregisterReceiver(receiver);
    }


    class FragmentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BaseFragment.this.getClass().getName().equals(action)) {
                doRefresh(intent);
            } else {
                doOtherAction(intent);
            }
        }

    }

    ;

    private void doOtherAction(Intent intent) {

    }

    protected void addAction(IntentFilter filter) {

    }

    protected void doRefresh(Intent intent) {

    }


    public void hideSoftKeyboard() {
        // Proceeds only when InputMethodManager.isActive() reports true and a focused view exists.
        if (!isSoftShowing()) {
            return;
        }
        Activity mActivity = getActivity();
        if (mActivity != null) {
            View view = mActivity.getCurrentFocus();
            if (view == null) {
                return;
            }
            InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Deprecated
    protected boolean isSoftShowing() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive();
    }

    protected void showSoftKeyboard() {
        if (isSoftShowing()) {
            return;
        }
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until explicitly hidden.
        mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    // 对话框
    protected void showAlertTip(String tip, DialogListener confirmAction, DialogListener cancelAction) {
        // Defaults to a cancelable dialog.
        showAlertTip(tip, confirmAction, cancelAction, true);
    }

    protected Dialog showAlertTip(String tip, DialogListener confirmAction, DialogListener cancelAction, boolean isCanCancelable) {
        return mDialogHelper.showAlertTip(getActivity(), tip, confirmAction, cancelAction, isCanCancelable);
    }

    protected void showAlertConfirmTip(String tip, DialogListener confirmListener) {
        showAlertConfirmTip(tip, confirmListener, true);
    }


    protected void showErrorToast(int error) {
        ToastUtils.showMessage(ResourceUtil.getErrorString(error));
    }

    protected void showAlertConfirmTip(String tip, DialogListener confirmListener, boolean isCanCancelable) {
        mDialogHelper.showAlertConfirmTip(getActivity(), tip, confirmListener, isCanCancelable);
    }

    public void showMemu(String[] items, DialogInterface.OnClickListener l) {
        mDialogHelper.showMemu(getActivity(), items, l);
    }

    public void showMemu(int items, DialogInterface.OnClickListener l) {
        mDialogHelper.showMemu(getActivity(), items, l);
    }

    public void showTip(String message) {
        DialogHelper.showTip(getActivity(), message);
    }

    public void showProgress(String text) {
        mDialogHelper.showProgress(getActivity(), text);
    }

    public void showProgress(int messageId) {
        showProgress(getString(messageId));
    }

    public void showProgress(String text, DialogInterface.OnCancelListener l) {
        mDialogHelper.showProgress(getActivity(), text, l);
    }

    public void dismissProgress() {
        mDialogHelper.dismissProgress();
    }

    protected void registNotifiers() {

    }

    protected void unRegistNotifiers() {

    }

    @Override
    public void onDestroy() {
        YLog.d(" onDestroy.." + this.getClass().getName());
        // Dismisses any open progress dialog before teardown, then reverses onCreate's
        // registrations.
        dismissProgress();
        unRegistNotifiers();
        unregistReceiver();
        super.onDestroy();
    }

    public boolean isInvalid() {
        // Invalid when there is no host activity or the fragment is not added; callers should
        // check this before touching the activity.
        if (getActivity() == null || !isAdded()) {
            YLog.d("fragment is Invalid");
            return true;
        }
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applies the left-slide pair to the host activity right after launching, matching
        // BaseActivity's enter animation.
        getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
