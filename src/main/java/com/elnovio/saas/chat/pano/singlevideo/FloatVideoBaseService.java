/*
 * Shows a draggable overlay window during a call, holding either a small video surface or an
 * audio-only view, and opens the subclass's call screen when the window is tapped. The view tree
 * and window params are built in onCreate. When a client binds, onBind reads the intent extras,
 * sets the label, makes the service foreground with a notification and returns a MyBinder. Clients
 * then call showFloatWindow or showFloatWindow2 and dismissFloatWindow, which add and remove the
 * layout on the WindowManager, guarded by showFloat. The touch listener on both layouts shares the
 * drag fields and moves the window by editing wmParams.
 */
package com.elnovio.saas.chat.pano.singlevideo;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elnovio.baselib.utils.NotificationUtils;
import com.elnovio.saas.R;
import com.elnovio.saas.chat.pano.Constant;
import com.elnovio.saas.chat.pano.RequestFloatWindowPermissionDialog;
import com.welvavia.rtc.api.RtcView;

public abstract class FloatVideoBaseService extends Service {

    /**
     * Intent extra key read in onBind. When true, the window opens in the audio layout and no
     * video surface is attached.
     */
    public static final String PARAM_CHANGED_AUDIO = "CHANGED";
    public static final String TAG = "FloatVideoService";
    public boolean serviceIsLive = false;

    /**
     * True while the layout is attached to the WindowManager. It keeps the view from being added
     * twice or removed while detached.
     */
    public boolean showFloat = false;

    private View mFloatingVideoLayout;
    private WindowManager.LayoutParams wmParams;
    private WindowManager mWindowManager;
    private RtcView smallRender;
    private LinearLayout smallSizePreviewLayout;
    private TextView tvAudioTime;
    private LinearLayout smallSizePreviewLayout2;


    /**
     * Last raw touch point of a drag. Each MOVE adds the distance from this point to the window
     * position, then moves the point forward.
     */
    private int mTouchStartX;
    private int mTouchStartY;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    /**
     * Raw points at DOWN and at UP. Comparing them tells a drag from a tap.
     */
    private int mStartX;
    private int mStartY;
    private int mStopX;
    private int mStopY;
    /**
     * Value returned from onTouch. It is cleared on DOWN and can only turn true on UP.
     */
    private boolean isMove;
    private LayoutInflater inflater;

    private static final int NOTIFICATION_ID = 10085;
    /**
     * Once true, initSurface returns early and every show uses the second layout.
     */
    private boolean isChangeToAudio;
    /**
     * text comes from the TEXT extra and is shown in tvAudioTime; title comes from the TITLE extra
     * and becomes the notification title. Either is null if its extra is absent.
     */
    private String text;
    private String title;

    public FloatVideoBaseService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service lifecycle runs onCreate before onBind, so tvAudioTime has already been
        // looked up by initFloating here.
        isChangeToAudio = intent.getBooleanExtra(PARAM_CHANGED_AUDIO, false);
        text = intent.getStringExtra("TEXT");
        title = intent.getStringExtra("TITLE");
        tvAudioTime.setText(text);
        // The service is made foreground before the binder is returned, so the call notification
        // exists while the window can be shown.
        startForeground(NOTIFICATION_ID, createForegroundNotification());
        serviceIsLive = true;
        return new MyBinder();
    }

    /**
     * Re-attaches the shared video surface to the window. It does nothing in audio mode.
     */
    public void updateView() {
        initSurface();
    }

    /**
     * Swaps visibility and keeps the window in the audio layout from now on (a call switched to voice
     * hands no video surface through Constant.view).
     */
    public void switchToAudio() {
        isChangeToAudio = true;
        smallSizePreviewLayout.setVisibility(View.GONE);
        smallSizePreviewLayout2.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the label that was first set from the TEXT extra.
     */
    public void updateTitle(String msg) {
        tvAudioTime.setText(msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initWindow must run first, because initFloating looks up children of the layout it
        // inflates.
        initWindow();
        initFloating();
    }

    public boolean isShowFloat() {
        return showFloat;
    }

    /**
     * Gives clients bound in the same process direct access to this service instance through
     * getService.
     */
    public class MyBinder extends Binder {
        public FloatVideoBaseService getService() {
            return FloatVideoBaseService.this;
        }
    }

    /* 显示浮动窗口 */
    public void showFloatWindow() {
        // From API 23 the overlay permission is a runtime setting, so it is checked before each
        // show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 先判断一下当前应用是否拥有悬浮窗权限
            // 使用系统接口查询是否拥有悬浮窗权限
            if (!Settings.canDrawOverlays(this)) {
                // Without permission, a toast is shown and the permission dialog activity is
                // started in a new task, since a Service has no task of its own. showFloat stays
                // false, so a later call can try again.
                Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                //若没有，则打开授权页面，让用户手动开启
                Intent mIntent = new Intent(this, RequestFloatWindowPermissionDialog.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                return;
            }
        }
        // Adding a view that is already attached makes WindowManager throw, so a repeat call
        // returns here.
        if (showFloat) return;
        showFloat = true;
        mWindowManager.addView(mFloatingVideoLayout, wmParams);
        // The layout choice is reapplied on every show, because switchToAudio may have run while
        // the window was hidden.
        if (isChangeToAudio) {
            smallSizePreviewLayout.setVisibility(View.GONE);
            smallSizePreviewLayout2.setVisibility(View.VISIBLE);
        } else {
            smallSizePreviewLayout.setVisibility(View.VISIBLE);
            smallSizePreviewLayout2.setVisibility(View.GONE);
            initSurface();
        }
    }

    /**
     * Same as showFloatWindow, except that a missing overlay permission makes it return silently,
     * with no toast and no permission dialog.
     */
    public void showFloatWindow2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 先判断一下当前应用是否拥有悬浮窗权限
            // 使用系统接口查询是否拥有悬浮窗权限
            if (!Settings.canDrawOverlays(this)) {
                return;
            }
        }
        if (showFloat) return;
        showFloat = true;
        mWindowManager.addView(mFloatingVideoLayout, wmParams);
        if (isChangeToAudio) {
            smallSizePreviewLayout.setVisibility(View.GONE);
            smallSizePreviewLayout2.setVisibility(View.VISIBLE);
        } else {
            smallSizePreviewLayout.setVisibility(View.VISIBLE);
            smallSizePreviewLayout2.setVisibility(View.GONE);
            initSurface();
        }
    }

    /* 隐藏浮动窗口 */
    public void dismissFloatWindow() {
        // showFloat is reset only inside the null check, after removeView succeeds.
        if (!showFloat) return;
        if (mFloatingVideoLayout != null) {
            mWindowManager.removeView(mFloatingVideoLayout);
            showFloat = false;
        }
    }

    private void initWindow() {
        Log.d(TAG, "initWindow: ");
        // The application context is used, so the overlay is not tied to any one activity window.
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        wmParams = createWindowParams();
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner. The window
        // starts at (70, 210) and dragging changes these values.
        wmParams.gravity = Gravity.LEFT | Gravity.TOP;
        wmParams.x = 70;
        wmParams.y = 210;
        wmParams.format = PixelFormat.RGBA_8888;
        inflater = LayoutInflater.from(getApplicationContext());
        // The layout is inflated with no parent, because the WindowManager becomes its parent on
        // addView.
        mFloatingVideoLayout = inflater.inflate(R.layout.alert_float_video_layout, null);

    }

    /**
     * Builds the overlay params, choosing TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE
     * below it. The window is not focusable, so keys stay with the app underneath, and it is not
     * touch modal, so touches outside the window pass through. The method also assigns the
     * wmParams field itself.
     */
    private WindowManager.LayoutParams createWindowParams() {
        wmParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    private void initFloating() {
        Log.d(TAG, "initFloating: ");
        smallSizePreviewLayout = (LinearLayout) mFloatingVideoLayout.findViewById(R.id.small_size_preview);
        smallSizePreviewLayout2 = (LinearLayout) mFloatingVideoLayout.findViewById(R.id.small_size_preview2);
        tvAudioTime = (TextView) mFloatingVideoLayout.findViewById(R.id.tv_audio_time);
        // A tap on either layout opens the call screen supplied by the subclass.
        smallSizePreviewLayout.setOnClickListener((v) -> startActivity(getFLoatIntent()));
        smallSizePreviewLayout2.setOnClickListener((v) -> startActivity(getFLoatIntent()));
        smallSizePreviewLayout.setOnTouchListener(new FloatingListener());
        smallSizePreviewLayout2.setOnTouchListener(new FloatingListener());
    }

    /**
     * Constant.view is read only while smallRender is null. Later calls reattach that same cached
     * surface.
     */
    private void initSurface() {
        if (isChangeToAudio) {
            return;
        }
        Log.d(TAG, "initSurface: ");
        if (smallRender == null) {
            smallRender = Constant.view;
        }
        Log.d(TAG, "initSurface: " + smallRender);
        addIntoSmallSizePreviewLayout(smallRender);
    }


    protected abstract Intent getFLoatIntent();

    private void addIntoSmallSizePreviewLayout(SurfaceView surface) {
        Log.d(TAG, "addIntoSmallSizePreviewLayout: " + surface);
        // A view can have only one parent, so the surface is detached from its old container
        // first; addView would throw otherwise.
        if (surface.getParent() != null) {
            ((ViewGroup) surface.getParent()).removeView(surface);
        }
        smallSizePreviewLayout.addView(surface);
        // Places the video surface above other regular surface views in the window, while keeping
        // it behind the window itself.
        surface.setZOrderMediaOverlay(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The notification is removed and the overlay detached before super.onDestroy.
        serviceIsLive = false;
        stopForeground(true);
        dismissFloatWindow();
        super.onDestroy();
    }

    /**
     * Drag handling, traced: DOWN at (100,300), then MOVE to (110,305), moves the window from
     * (70,210) to (80,215). UP at (110,305) differs from the start, so isMove becomes true and the
     * click is consumed. A tap whose DOWN and UP points are identical returns false, so the click
     * listener fires.
     */
    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    wmParams.x += mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    mWindowManager.updateViewLayout(mFloatingVideoLayout, wmParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // Any 1 px change in screen position counts as a drag; returning true on UP
                    // then consumes it so no click fires.
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        isMove = true;
                    }
                    break;
            }
            // Returns false on DOWN and MOVE, so the view still tracks the press. Only the UP
            // after a drag returns true.
            return isMove;
        }

    }

    private Notification createForegroundNotification() {
        NotificationUtils util = NotificationUtils.getInstance();
        Notification.Builder builder = util.getCallFloatNotification(title, "视频通话中");
        builder.setSmallIcon(R.drawable.icon_logo);
        // The notification opens the same screen as tapping the window. FLAG_UPDATE_CURRENT with
        // request code 1 replaces the extras of an existing matching PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, getFLoatIntent(), PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        return builder.build();
    }

}
