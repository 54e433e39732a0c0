/*
 * Event sink for per-user annotation start and stop, on video streams and shares.
 */
package com.welvavia.rtc.impl;

public interface PanoAnnoMgrCallbackImpl {
    void onVideoAnnotationStart(long userId, int streamType);
    void onVideoAnnotationStop(long userId, int streamType);
    void onShareAnnotationStart(long userId);
    void onShareAnnotationStop(long userId);
}
