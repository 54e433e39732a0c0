/*
 * Provides a video render view on top of SurfaceViewRenderer that converts the API's scaling enums
 * to the RendererCommon ones and keeps the last scale type and mirror flag so the getters can
 * report them. The init method loads the native libraries, initializes the renderer with the
 * shared EGL context and then reapplies the stored scale type. Each touch event goes to the user
 * listener, then the base view, then the RTC listener. The event counts as handled if either
 * listener returns true.
 */
package com.welvavia.rtc.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welvavia.rtc.impl.EglSharedContextHelper;
import com.welvavia.rtc.impl.RtcEngineImpl;

import video.pano.EglBase;
import video.pano.GlRectDrawer;
import video.pano.RendererCommon;
import video.pano.SurfaceViewRenderer;

public class RtcView extends SurfaceViewRenderer implements IVideoRender {
    /**
     * Reapplied in init, so the default fit, or a type set before init, takes effect once the
     * renderer exists.
     */
    private ScalingType mScaleType = ScalingType.SCALE_ASPECT_FIT;
    private boolean mMirror = false;
    private OnTouchListener mUserTouchListener;
    private OnTouchListener mRtcTouchListener;

    private String TAG = "RtcView";

    public RtcView(final Context context) {
        super(context);
    }

    public RtcView(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each resource needs to call this method
     */
    public void init(RendererCommon.RendererEvents rendererEvents) {
        // Native libraries are loaded before the renderer is initialized against the shared EGL
        // context.
        RtcEngineImpl.initNativeLibs();
        init(EglSharedContextHelper.getEglSharedContext(), rendererEvents, EglBase.CONFIG_PLAIN, new GlRectDrawer());
        // Pushes the stored scale type to the newly initialized renderer.
        setScalingType(mScaleType);
    }

    /**
     * Specify a scale type for the video renderer.
     */
    @Override
    public void setScalingType(ScalingType scalingType) {
        mScaleType = scalingType;
        // Stays at fit if the given type matches none of the cases below.
        RendererCommon.ScalingType scaleType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        switch (scalingType) {
            case SCALE_ASPECT_FIT:
                scaleType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
                break;
            case SCALE_ASPECT_FILL:
                scaleType = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
                break;
            case SCALE_ASPECT_BALANCED:
                scaleType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
                break;
            case SCALE_ASPECT_ADJUST:
                scaleType = RendererCommon.ScalingType.SCALE_ASPECT_ADJUST;
                break;
        }
        super.setScalingType(scaleType);
    }

    /**
     * Specify mirror type for the video renderer.
     */
    @Override
    public void setMirror(boolean mirror) {
        mMirror = mirror;
        super.setMirror(mirror);
    }

    /**
     * Set the scaling ratio when apply the zooming gesture set with user touch
     */
    @Override
    public void setScalingRatioWithFocus(float ratio, int centerX, int centerY) {
        // A zero ratio is ignored because the reciprocal below would divide by zero. Otherwise the
        // inverse is passed on, so a ratio of 2 becomes 0.5.
        if (ratio == 0) {
            return;
        }
        super.setScalingRatioWithFocus(1.f / ratio, centerX, centerY);
    }

    /**
     * Set the scaling ratio currently
     */
    @Override
    public void setScalingRatio(ScalingRatio scalingRatio) {
        // Only FIT and ORIGINAL have a mapping, so any other value reaches the renderer as
        // SCALE_RATIO_NONE.
        RendererCommon.ScalingRatio ratio = RendererCommon.ScalingRatio.SCALE_RATIO_NONE;
        switch (scalingRatio) {
            case SCALE_RATIO_FIT:
                ratio = RendererCommon.ScalingRatio.SCALE_RATIO_FIT;
                break;
            case SCALE_RATIO_ORIGINAL:
                ratio = RendererCommon.ScalingRatio.SCALE_RATIO_ORIGINAL;
                break;
        }
        super.setScalingRatio(ratio);
    }

    /**
     * Set the distance currently
     */
    @Override
    public void setMovingDistance(int distanceX, int distanceY) {
        // A move of zero in both axes is dropped and never reaches the renderer.
        if (distanceX == 0 && distanceY == 0) {
            return;
        }
        super.setMovingDistance(distanceX, distanceY);
    }

    /**
     * Returns the scaling type used during rendering
     */
    @Override
    public ScalingType getScalingType() {
        return mScaleType;
    }


    /**
     * Returns true if the view is mirrored
     */
    @Override
    public boolean getMirror() {
        return mMirror;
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
        // The base view always gets the event, even when the user listener consumed it, and its
        // return value is ignored.
        super.onTouchEvent(event);
        if (mRtcTouchListener != null) {
            // The RTC listener is called before the || is evaluated, so it runs even when the user
            // listener already returned true.
            processed = mRtcTouchListener.onTouch(this, event) || processed;
        }
        return processed;
    }

    /**
     * User sets the touch listener
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // The listener is kept in a field rather than registered with View, so only onTouchEvent
        // calls it.
        mUserTouchListener = onTouchListener;
    }

    /**
     * RTC register touch listener
     */
    public void setRtcTouchListener(OnTouchListener rtcTouchListener) {
        mRtcTouchListener = rtcTouchListener;
    }

}
