package com.welvavia.rtc.api;

import video.pano.VideoSink;

/**
 * A video sink with display settings. RtcView draws on screen; ProxyVideoRender stands between the
 * engine and such a view.
 */
public interface IVideoRender extends VideoSink {
    /**
     * The value is the code the native renderer takes.
     */
    enum ScalingType {
        SCALE_ASPECT_FIT(0),
        SCALE_ASPECT_FILL(1),
        SCALE_ASPECT_BALANCED(2),
        SCALE_ASPECT_ADJUST(3);
        private final int value;
        ScalingType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    }

    /**
     * Zoom presets for a shared screen: fit to the view, or one frame pixel per view pixel.
     */
    enum ScalingRatio {
        SCALE_RATIO_NONE,
        SCALE_RATIO_FIT,
        SCALE_RATIO_ORIGINAL
    }

    void setScalingType(ScalingType scalingType);

    ScalingType getScalingType();

    void setMirror(boolean mirror);

    boolean getMirror();

    void setScalingRatio(ScalingRatio scalingRatio);

    void setScalingRatioWithFocus(float ratio, int x, int y);

    void setMovingDistance(int x, int y);
}
