/*
 * Each event goes first to Android's tap and pinch detectors, and then handleEvent keeps its own
 * down point and last point to work out moves. The detector listeners report clicks, double
 * clicks, long presses and pinches straight to the Callback. The long-press listener also sets the
 * flag that handleEvent reads to call a move a drag. All state lives in the start, last and
 * long-press fields, which are reset on each finger down, so one handler must get one view's
 * events in order.
 */
package com.welvavia.rtc.impl;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns the touches on a view into gestures for a Callback. Moves give the point the finger went
 * down (start), the distance since the previous event (x, y) and the distance since it went down
 * (dx, dy): one finger moves, one finger after a long press drags, two fingers scroll. A pinch
 * gives the scale change since the previous event around its focus point.
 */
public class GestureHandler {
    public interface Callback {
        void onBegin(float x, float y);
        void onDrag(float startX, float startY, float x, float y, float dx, float dy);
        void onCancel();
        void onEnd(float x, float y);
        void onClicked(float x, float y);
        void onDoubleClicked(float x, float y);
        void onRightClicked(float x, float y);
        void onScroll(float startX, float startY, float x, float y, float dx, float dy);
        void onMove(float startX, float startY, float x, float y, float dx, float dy);
        void onScale(float scale, float focusX, float focusY, float spanX, float spanY);
    }

    private final Callback mCallback;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Set only on finger down, so the totals dx, dy passed with every move are measured from where
     * the gesture began.
     */
    private float mStartX;
    private float mStartY;
    /**
     * Updated after each move, so x, y in a move callback is the step since the previous event.
     * For example, a down at (100,200) with moves to (110,205) and then (130,215) gives a second
     * step of (20,10) and totals of (30,15).
     */
    private float mLastX;
    private float mLastY;
    /**
     * Written by the long-press listener and cleared on the next finger down; while it is set,
     * one-finger moves are reported as drags.
     */
    private boolean mLongPressed;

    public GestureHandler(Context context, Callback callback) {
        mCallback = callback;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                mCallback.onClicked(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                mCallback.onDoubleClicked(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                mLongPressed = true;
                mCallback.onRightClicked(e.getX(), e.getY());
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous pinch event, not to the start of
                // the pinch: a span growing from 200 to 220 gives 1.1.
                mCallback.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(),
                        detector.getCurrentSpanX(), detector.getCurrentSpanY());
                return true;
            }
        });
    }

    public boolean handleEvent(MotionEvent event) {
        // The detectors see the event before the switch. A long press is reported later, after its
        // timeout, so clearing the flag on down below does not lose it.
        mGestureDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                mLastX = x;
                mLastY = y;
                mLongPressed = false;
                mCallback.onBegin(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // During a pinch, moves go only to onScale; the last point is left as it was.
                if (mScaleDetector.isInProgress()) {
                    break;
                }
                float stepX = x - mLastX;
                float stepY = y - mLastY;
                mLastX = x;
                mLastY = y;
                // More than one finger makes a scroll, even after a long press.
                if (event.getPointerCount() > 1) {
                    mCallback.onScroll(mStartX, mStartY, stepX, stepY, x - mStartX, y - mStartY);
                } else if (mLongPressed) {
                    mCallback.onDrag(mStartX, mStartY, stepX, stepY, x - mStartX, y - mStartY);
                } else {
                    mCallback.onMove(mStartX, mStartY, stepX, stepY, x - mStartX, y - mStartY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger goes on from where it is, not from the lifted one.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // The index of the finger that stays down is 1 when the first pointer lifts and 0
                // otherwise. Without this reset, the next move's step would jump by the distance
                // between the two fingers.
                mLastX = event.getX(remaining);
                mLastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
                mCallback.onEnd(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                mCallback.onCancel();
                break;
            default:
                break;
        }
        // Every event is consumed, so the view keeps sending the rest of the gesture after the
        // down.
        return true;
    }
}
