/*
 * Exposes a SurfaceView that registers itself as its holder's callback and reports surface
 * lifecycle to one Callback. The first surfaceChanged after creation or destruction reports
 * onViewReady, later ones report onViewSizeChanged, and surfaceDestroyed clears readiness and
 * reports onViewDestroyed. Touch events are split between a user listener and an RTC listener in
 * the same way as the video view.
 */
package com.welvavia.rtc.api;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class RtcWbView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * True from the first surfaceChanged until surfaceDestroyed.
     */
    private boolean mIsReady = false;
    private Callback mCallback;

    private OnTouchListener mUserTouchListener;
    private OnTouchListener mRtcTouchListener;

    public interface Callback {
        void onViewReady(int surfaceWidth, int surfaceHeight);
        void onViewSizeChanged(int surfaceWidth, int surfaceHeight);
        void onViewDestroyed();
    }

    public RtcWbView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public RtcWbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public boolean isViewReady() { return mIsReady; }

    public void addCallback(Callback callback) {
        // Only one callback is held, so adding a new one replaces the previous one.
        mCallback = callback;
    }

    public void removeCallback(Callback callback) {
        // Clears the callback whatever argument is given.
        mCallback = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {}

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (!mIsReady) {
            mIsReady = true;
            if (mCallback != null) mCallback.onViewReady(width, height);
        } else {
            if (mCallback != null) mCallback.onViewSizeChanged(width, height);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Reset so the next surfaceChanged reports ready again rather than a size change.
        mIsReady = false;
        if (mCallback != null) mCallback.onViewDestroyed();
    }


    /**
     * Track the touches on the rendering view
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean processed = false;
        if (mUserTouchListener != null) {
            processed = mUserTouchListener.onTouch(this, event);
        }
        super.onTouchEvent(event);
        if (mRtcTouchListener != null) {
            // The RTC listener is called even when the user listener already returned true.
            processed = mRtcTouchListener.onTouch(this, event) || processed;
        }
        return processed;
    }

    /**
     * User sets the touch listener
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        mUserTouchListener = onTouchListener;
    }

    /**
     * RTC register touch listener
     */
    public void setRtcTouchListener(OnTouchListener rtcTouchListener) {
        mRtcTouchListener = rtcTouchListener;
    }

    public void setTransparent(boolean transparent) {
        // Passing false changes nothing and does not undo an earlier true.
        if (transparent) {
            setZOrderOnTop(true);
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
    }
}
