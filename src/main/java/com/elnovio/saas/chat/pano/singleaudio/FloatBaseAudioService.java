/*
 * Bound service that runs in the foreground with a call notification and can show a small
 * draggable overlay holding the call time. onCreate inflates the overlay and looks up its views,
 * so onBind can fill in the text and title extras and start the foreground notification.
 * Subclasses only supply getFLoatIntent, the activity opened by tapping the overlay or the
 * notification. The static flags serviceIsLive and showFloat are shared by every subclass; the
 * show and dismiss methods check showFloat so the view is added or removed at most once.
 */
package com.elnovio.saas.chat.pano.singleaudio;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.pano.RequestFloatWindowPermissionDialog;

public abstract class FloatBaseAudioService extends Service {
    public static final String TAG = FloatBaseAudioService.class.getSimpleName();

    /**
     * Layout of the overlay window; dragging changes its x and y in place and passes it back to
     * updateViewLayout.
     */
    private WindowManager.LayoutParams wmParams;
    private WindowManager mWindowManager;
    /**
     * Root of the inflated overlay layout; this one view is what gets added to and removed from
     * the window manager.
     */
    private View mFloatingLayout;
    private LinearLayout smallSizePreviewLayout;
    private LayoutInflater inflater;

    private TextView tvAudioTime;

    /**
     * 刚按下时的x
     */
    private int mTouchStartX;

    /**
     * 刚按下时的y
     */
    private int mTouchStartY;

    /**
     * 移动时的x
     */
    private int mTouchCurrentX;

    /**
     * 移动时的y
     */
    private int mTouchCurrentY;

    /**
     * 移动开始x
     */
    private int mStartX;

    /**
     * 移动开始y
     */
    private int mStartY;

    /**
     * 移动结束x
     */
    private int mStopX;

    /**
     * 移动结束y
     */
    private int mStopY;

    /**
     * 是否移动了
     */
    private boolean isMove;

    /**
     * Static, so one value covers both subclasses; set in onBind and cleared in onDestroy.
     */
    public static boolean serviceIsLive = false;
    /**
     * Also static: true while mFloatingLayout is attached to the window manager, which keeps it
     * from being added twice or removed when absent.
     */
    public static boolean showFloat = false;

    /**
     * Fixed id used by startForeground; stopForeground(true) in onDestroy removes this same
     * notification.
     */
    private static final int NOTIFICATION_ID = 10085;
    private String text;
    private String title;

    /**
     * Returned from onBind so a bound client can call showFloatWindow, updateTitle and
     * dismissFloatWindow on the service directly.
     */
    public class MyBinder extends Binder {
        public FloatBaseAudioService getService() {
            return FloatBaseAudioService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: ");
        // Extras are read before startForeground, because createForegroundNotification uses title.
        text = intent.getStringExtra("TEXT");
        title = intent.getStringExtra("TITLE");
        // tvAudioTime already exists here, since a service's onCreate always runs before onBind.
        tvAudioTime.setText(text);
        startForeground(NOTIFICATION_ID, createForegroundNotification());
        serviceIsLive = true;
        return new MyBinder();

    }

    /**
     * Sets the overlay's call-time text; the notification keeps the title it was built with.
     */
    public void updateTitle(String text) {
        tvAudioTime.setText(text);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate");
        // Order matters: initFloating looks up views inside mFloatingLayout, which initWindow
        // inflates.
        initWindow();
        initFloating();
    }

    /**
     * On API 23 and above without overlay permission it shows a toast, opens
     * RequestFloatWindowPermissionDialog in a new task and returns without showing; once
     * permission is granted, another call is needed to add the window.
     */
    public void showFloatWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, RequestFloatWindowPermissionDialog.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            }
        }
        if (showFloat) {
            return;
        }
        showFloat = true;
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    /**
     * Same as showFloatWindow, but returns silently when the permission is missing, with no toast
     * and no prompt.
     */
    public void showFloatWindow2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                return;
            }
        }

        if (showFloat) {
            return;
        }
        showFloat = true;
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    public void dismissFloatWindow() {
        if (!showFloat) {
            return;
        }
        // showFloat is cleared only when the view is actually removed.
        if (mFloatingLayout != null) {
            mWindowManager.removeView(mFloatingLayout);
            showFloat = false;
        }
    }

    /**
     * 初始化windowManager
     */
    private void initWindow() {
        Log.d(TAG, "initWindow: ");
        // 获取WindowManager服务
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // 设置LayoutParams(全局变量）相关参数
        wmParams = getParams_2();
        // With left-top gravity, x and y are pixel offsets from the top-left corner, so the window
        // starts 70 px in and 210 px down.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;   // 调整悬浮窗显示的停靠位置为左侧置顶
        wmParams.x = 70;

        wmParams.y = 210;

        wmParams.format = 1;


        // The layout is inflated without a parent, since the window manager hosts it once it is
        // added.
        inflater = LayoutInflater.from(getApplicationContext());
        // 获取整个布局
        mFloatingLayout = inflater.inflate(R.layout.alert_float_audio_layout, null);

    }

    private WindowManager.LayoutParams getParams_2() {
        // Sets the wmParams field as well as returning it; initWindow then assigns the same object
        // back.
        wmParams = new WindowManager.LayoutParams();
        // 设置window type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 app overlays must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_ALERT.
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // FLAG_NOT_TOUCH_MODAL passes touches outside the small window to whatever lies behind it,
        // and FLAG_NOT_FOCUSABLE leaves key focus with the app underneath.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE; // 不能抢占聚焦点

        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        return wmParams;
    }

    /**
     * 初始化可移动悬浮窗
     */
    private void initFloating() {
        Log.d(TAG, "initFloating: ");
        // 悬浮窗相关
        smallSizePreviewLayout = (LinearLayout) mFloatingLayout.findViewById(R.id.small_size_preview);
        tvAudioTime = (TextView) mFloatingLayout.findViewById(R.id.tv_audio_time);
        // 悬浮窗设置点击事件
        smallSizePreviewLayout.setOnClickListener(v -> startActivity(getFLoatIntent()));
        smallSizePreviewLayout.setOnTouchListener(new FloatingListener());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: ");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        serviceIsLive = false;
        // The foreground notification goes first, then the overlay is detached, so no window
        // outlives the service.
        stopForeground(true);
        dismissFloatWindow();
        super.onDestroy();
    }

    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts as a non-drag; DOWN and MOVE return false, leaving the
                    // events to the view so it can still detect a click.
                    isMove = false;
                    // 获取相对屏幕的坐标，即以屏幕左上角为原点
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Moves the window by the finger's change since the last event. Example: x is
                    // 70 and raw x goes from 300 to 320, so x becomes 90; the start is then reset
                    // to 320, so the next step is measured from there.
                    wmParams.x += mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams); //刷新显示
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // A drag is judged from screen coordinates at down and up; a difference of
                    // 1 px or more on either axis counts.
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        // onTouch then returns true for this UP, which consumes it, so the click
                        // listener does not fire. Example: down at (100,200) and up at (100,201)
                        // counts as a drag, not a tap.
                        isMove = true;
                    }
                    break;
            }

            //返回移动状态
            return isMove;
        }
    }

    private Notification createForegroundNotification() {
        // Uses title from the bound intent; the content text is a fixed in-call string.
        Notification.Builder builder = NotificationUtils.getInstance().getCallFloatNotification(title, "语音通话中");
        builder.setSmallIcon(R.drawable.icon_logo);  // 设置状态栏里面的图标（小图标）
        // Tapping the notification opens the same activity as tapping the overlay;
        // FLAG_UPDATE_CURRENT reuses the pending intent for request code 1 and refreshes its
        // extras.
        builder.setContentIntent(PendingIntent.getActivity(
                this, 1, getFLoatIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
        return builder.build();
    }

    /**
     * Each subclass returns the call activity to reopen; it serves both the overlay click and the
     * notification.
     */
    protected abstract Intent getFLoatIntent();
}
