/*
 * Base screen for the app's activities. It applies slide transitions on entry and exit, an
 * immersive transparent status bar, dialog helpers, and a local broadcast receiver that closes the
 * screen on ACTION_FINISH. onCreate runs the setup hooks in a fixed order and onDestroy undoes the
 * registrations. It also hides the soft keyboard when a touch lands outside the focused EditText.
 * Back presses skip the exit animation for the two entry screens. It provides default
 * ShowEmergency answers that disable the emergency view.
 */
package com.elnovio.baselib;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elnovio.baselib.action.ClickAction;
import com.elnovio.baselib.compat.androidversioncompat.Android10Compat;
import com.elnovio.baselib.utils.ResourceUtil;
import com.elnovio.baselib.utils.ToastUtils;
import com.elnovio.baselib.widget.dialog.DialogHelper;
import com.elnovio.baselib.widget.dialog.DialogListener;
import com.gyf.immersionbar.ImmersionBar;
import com.dravivan.sdklib.yueyunsdk.utils.YLog;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements ClickAction, ShowEmergency {
    public static final String ACTION_FINISH = "yueyunsdk.action.finish.rm";//finish
    public final static String TAG = BaseActivity.class.getSimpleName();
    /**
     * Static registry shared by every activity. Entries change only through addActivity and
     * removeActivity, never automatically by lifecycle.
     */
    public static List<Activity> activities = new ArrayList<Activity>();
    protected DialogHelper mDialogHelper;
    private ActivityReceiver receiver;
    protected SystemBarTintManager tintManager;

    public BaseActivity() {
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the listed activities that are not already finishing; it leaves the list itself
     * unchanged.
     */
    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * On Android 10 and later the launch goes through Android10Compat with the notification
     * builder and id. Older versions call plain startActivity and ignore both.
     */
    public void startActivityBackground(Intent intent, Notification.Builder builder, int notifyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Android10Compat.startActivityBackground(this, intent, builder, notifyId);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Order matters: mDialogHelper is created before initLayout, so subclasses can show dialogs
     * there. registNotifiers runs before mDialogHelper exists, and the receiver is registered
     * last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        YLog.d("[onCreate]" + getClass().getName());
        super.onCreate(savedInstanceState);

        handleEnterOverridePendingTransition();
        registNotifiers();
        //初始化状态栏
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        mDialogHelper = new DialogHelper();
        initLayout();

        registReceiver();
    }

    /**
     * 获取是否使用沉浸式,默认true
     *
     * @return
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void handleEnterOverridePendingTransition() {
        overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    /**
     * 初始化状态栏
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Uses LocalBroadcastManager, so only in-process local broadcasts arrive. ACTION_FINISH is
     * always included, and subclasses add more actions through addAction.
     */
    protected void registReceiver() {
        receiver = new ActivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_FINISH);
        addAction(filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * 处理结束界面及其他广播
     *
     */
    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            YLog.d("receiver :" + intent.getAction());
            if (ACTION_FINISH.equals(intent.getAction())) {
                YLog.d("get finish intent");
                // Goes through the overridden finish, so the right-slide exit animation applies.
                finish();
            } else {
                doOtherAction(intent);
            }
        }
    }

    ;

    /**
     * 可重载做自己的反注册操作
     */
    protected void unRegistReceiver() {
        // Pairs with registReceiver from onCreate and is called from onDestroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    ;

    /**
     * 可重载以做其他的action操作
     *
     * @param intent
     */
    protected void doOtherAction(Intent intent) {
    }

    /**
     * 可重载以设置其他的action 不包含ACTION_FINISH
     *
     * @param filter
     */
    protected  void addAction(IntentFilter filter) {

    }

    /**
     * 初始化布局内容
     */
    protected void initLayout() {
    }

    protected void showAlertTip(String tip, DialogListener confirmListener, DialogListener cancelListener) {
        mDialogHelper.showAlertTip(this, tip, confirmListener, cancelListener, true);
    }

    protected void showAlertTip(String tip, DialogListener confirmListener, DialogListener cancelListener, boolean isCanCancel) {
        mDialogHelper.showAlertTip(this, tip, confirmListener, cancelListener, isCanCancel);
    }

    protected void showErrorToast(int error) {
        ToastUtils.showMessage(ResourceUtil.getErrorString(error));
    }

    protected void showAlertConfirmTip(String tip, DialogListener confirmListener) {
        mDialogHelper.showAlertConfirmTip(this, tip, confirmListener);
    }

    protected void showAlertConfirmTip(String tip, DialogListener confirmListener, boolean isCanCancel) {
        mDialogHelper.showAlertConfirmTip(this, tip, confirmListener, isCanCancel);
    }

    public void showProgress(String text) {
        mDialogHelper.showProgress(this, text);
    }

    public void showProgress(int messageId) {
        showProgress(getString(messageId));
    }

    public void showProgress(String text, DialogInterface.OnCancelListener l) {
        mDialogHelper.showProgress(this, text, l);
    }

    public void showProgressNoCancel(String text) {
        mDialogHelper.showProgressNoCancel(this, text);
    }

    public void dismissProgress() {
        mDialogHelper.dismissProgress();
    }

    @Override
    protected void onDestroy() {
        YLog.d("[onDestory]" + getClass().getName());
        // Teardown runs in reverse of setup, notifiers and then the receiver, before the
        // framework's onDestroy.
        unRegistNotifiers();
        unRegistReceiver();
        super.onDestroy();
    }

    /**
     * 显示提示的Dialog
     *
     * @param message
     */
    public void showTip(String message) {
        DialogHelper.showTip(this, message);
    }

    /**
     * 显示操作表对话框
     *
     * @param items
     * @param l
     */
    public void showMemu(String[] items, DialogInterface.OnClickListener l) {
        mDialogHelper.showMemu(this, items, l);
    }

    public void showMemu(int items, DialogInterface.OnClickListener l) {
        mDialogHelper.showMemu(this, items, l);
    }

    protected void registNotifiers() {

    }

    protected void unRegistNotifiers() {

    }

    /**
     * 增加在state onResume 中的时候清空系统栏的notification
     */
    @Override
    protected void onResume() {
        //清空系统栏notify操作
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if(nm != null) {
            // The layout resource id R.id.lv_msg serves as the notification id, so only a
            // notification posted with that id is cleared, before super.onResume.
            nm.cancel(R.id.lv_msg);
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the right-slide pair replaces the default close animation.
        handleFinishOverridePendingTransition();
    }

    protected void handleFinishOverridePendingTransition() {
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key down event (repeat count 0) is routed to onBackPressed and
        // consumed; held-key repeats fall through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            //把该方法中的执行代码转移到onBackPressed()方法中
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Compares simple class names. For example, a subclass named OrderActivity takes finish()
        // with the exit animation, while MainActivity or LoginActivity call super.finish and skip
        // it.
        if (!"MainActivity".equals(getClass().getSimpleName()) && !"LoginActivity".equals(getClass().getSimpleName())) {
            finish();
        } else {
            super.finish();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event is always dispatched to super afterward.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (!needHideKeyboardOnClickOut()) {
                return super.dispatchTouchEvent(ev);
            }
            View view = getCurrentFocus();
            // A null focused view makes isShouldHideKeyboard return false, so getWindowToken is
            // never reached on null.
            if (isShouldHideKeyboard(view, ev)) {
                clearFocus();
                hideKeyboard(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected boolean needHideKeyboardOnClickOut() {
        return true;
    }

    protected void clearFocus() {
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText can trigger hiding; any other focused view returns false.
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            // Bounds are strict. For example, an EditText with left 100 and width 200 counts x
            // from 101 to 299 as inside, so a touch at exactly x=100 hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    protected Context getContext() {
        return this;
    }

    /**
     * ShowEmergency defaults are no car, no number, no waybill and no emergency view, for
     * subclasses to override.
     */
    @Override
    public int carId() {
        return 0;
    }

    @Override
    public String  carNum() {
        return null;
    }

    @Override
    public int wayBillId() {
        return 0;
    }

    @Override
    public boolean canShowEmergencyView() {
        return false;
    }
}
