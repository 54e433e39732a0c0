/*
 * Shows a draggable overlay window with a title for a group video call, kept by a bound service.
 * onCreate builds the window parameters, inflates the layout and wires its views. Binding fills
 * the title from the TEXT extra, and the view only appears once onServiceBinded is called through
 * the instance the binder hands out. One touch listener handles both drag and tap: drags move the
 * window, and a tap opens the activity the subclass returns from getFLoatIntent. onDestroy removes
 * the view.
 */
package com.elnovio.saas.chat.pano.group;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnovio.saas.R;

public abstract class GroupVideoFloatBaseService extends Service {
    public static final String TAG = GroupVideoFloatBaseService.class.getSimpleName();
    /**
     * x and y are pixel offsets from the screen's top-left corner, since gravity is TOP|LEFT; the
     * drag handler changes them.
     */
    private WindowManager.LayoutParams wmParams;
    private WindowManager mWindowManager;

    private View mFloatingLayout;
    private TextView tvAudioTime;
    private LinearLayout smallSizePreviewLayout;
    private LayoutInflater inflater;
    private boolean isMove;

    /**
     * Raw position of the previous touch event, advanced on every move so the window follows
     * per-event deltas.
     */
    private int mTouchStartX;
    private int mTouchStartY;

    /**
     * Raw position at ACTION_DOWN, held through the gesture for the comparison on ACTION_UP.
     */
    private int mStartX;
    private int mStartY;
    private int mStopX;
    private int mStopY;

    private int mTouchCurrentX;
    private int mTouchCurrentY;

    private String text;

    @Override
    public IBinder onBind(Intent intent) {
        // tvAudioTime already exists here, since the framework runs onCreate before onBind.
        text = intent.getStringExtra("TEXT");
        tvAudioTime.setText(text);
        MyBinder myBinder = new MyBinder();
        // 这里拿到了activity传递过来的数据text
        return myBinder;
    }

    /**
     * Touches a view, so callers must be on the main thread.
     */
    public void updateTitle(String title) {
        tvAudioTime.setText(title);
    }

    public class MyBinder extends Binder {
        public GroupVideoFloatBaseService getService() {
            //这里直接返回了Service的实例
            // 这样便可以在Activity中调用Service实例的方法
            return GroupVideoFloatBaseService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initWindow must run first, because initFloating looks up views inside the layout it
        // inflates.
        initWindow();
        initFloating();
    }

    //展示悬浮窗
    public void onServiceBinded() {
        mWindowManager.addView(mFloatingLayout, wmParams);
    }

    private void initWindow() {
        Log.d(TAG, "initWindow: ");
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wmParams = getParams_2();
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;
        wmParams.x = 70;
        wmParams.y = 210;
        wmParams.format = PixelFormat.RGBA_8888;
        inflater = LayoutInflater.from(getApplicationContext());
        mFloatingLayout = inflater.inflate(R.layout.alert_float_audio_layout, null);
    }

    private WindowManager.LayoutParams getParams_2() {
        wmParams = new WindowManager.LayoutParams();
        // From API 26 apps must use TYPE_APPLICATION_OVERLAY for such windows; older releases take
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // NOT_FOCUSABLE leaves key input to the app below, and NOT_TOUCH_MODAL lets touches
        // outside the overlay reach other windows.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        return wmParams;
    }

    private void initFloating() {
        Log.d(TAG, "initFloating: " + text);

        smallSizePreviewLayout = (LinearLayout) mFloatingLayout.findViewById(R.id.small_size_preview);
        tvAudioTime = (TextView) mFloatingLayout.findViewById(R.id.tv_audio_time);
        smallSizePreviewLayout.setOnClickListener(v -> {
            // Started from a service context, which is why the subclasses' intents carry
            // FLAG_ACTIVITY_NEW_TASK.
            Intent intent = getFLoatIntent();
            startActivity(intent);
        });
        smallSizePreviewLayout.setOnTouchListener(new FloatingListener());
    }

    protected abstract Intent getFLoatIntent();

    private class FloatingListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts as undragged, so a tap after a drag is clickable again.
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    // Example: window x is 70 and the finger goes from raw x 100 to 130, so x
                    // becomes 100 and 130 becomes the base for the next event.
                    wmParams.x += mTouchCurrentX - mTouchStartX;
                    wmParams.y += mTouchCurrentY - mTouchStartY;
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;

                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // Compares screen positions at DOWN and UP, and 1px of difference counts
                    // as a drag. Returning true then consumes the UP, so the click listener does
                    // not open the activity. A tap returns false and does open it.
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        isMove = true;
                    }
                    break;
                default:
                    break;
            }
            // DOWN and MOVE return false because isMove is only set on UP, so the view's own touch
            // handling keeps running and can raise the click.
            return isMove;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mFloatingLayout != null) {
            mWindowManager.removeView(mFloatingLayout);
        }
    }
}
