package com.welvavia.rtc.impl;

import android.content.Context;
import android.view.MotionEvent;

import com.welvavia.rtc.api.RtcWbView;

/**
 * Sends the touches on a whiteboard or annotation view to the native drawing of the board named by
 * id. Each stroke, from finger down to up or cancel, is one action: the Callback is told when it
 * begins and ends, so the owner can make its board the active one meanwhile.
 */
public class RtcWbDrawer {
    public interface Callback {
        void onActionBegin();
        void onActionEnd();
    }

    private final long mNativeHandle;
    private final String mId;
    private final Callback mCallback;
    private RtcWbView mView;
    private boolean mInAction = false;

    RtcWbDrawer(long nativeHandle, String id, Callback callback) {
        mNativeHandle = nativeHandle;
        mId = id;
        mCallback = callback;
    }

    void start(Context context, RtcWbView view) {
        stop();
        mView = view;
        view.setRtcTouchListener((v, event) -> onTouch(event));
    }

    /**
     * Detaches from the view; a stroke still going on is ended first.
     */
    void stop() {
        if (mInAction) {
            mInAction = false;
            mCallback.onActionEnd();
        }
        if (mView != null) {
            mView.setRtcTouchListener(null);
            mView = null;
        }
    }

    private boolean onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mInAction = true;
            mCallback.onActionBegin();
        }
        if (!mInAction) {
            return false;
        }
        drawTouch(mNativeHandle, mId, action, event.getX(), event.getY());
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mInAction = false;
            mCallback.onActionEnd();
        }
        return true;
    }

    private native int drawTouch(long nativeHandle, String id, int action, float x, float y);
}
