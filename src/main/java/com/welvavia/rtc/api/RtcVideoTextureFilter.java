package com.welvavia.rtc.api;

/**
 * An app's filter on captured video, called on the GL thread of the capture filter.
 */
public interface RtcVideoTextureFilter {
    /**
     * Returns the texture to send on, or -1 (or the input texture) to keep the frame as it is.
     * yuvData is null unless the config asked for it.
     */
    int onVideoFrame(int textureId, int width, int height, int rotation, byte[] yuvData);

    void releaseOnGlThread();
}
