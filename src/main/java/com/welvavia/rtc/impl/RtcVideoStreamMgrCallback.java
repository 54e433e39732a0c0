/*
 * Declares the per-stream video events. Each one carries an int streamId next to the user id, so
 * several streams from one user can be told apart.
 */
package com.welvavia.rtc.impl;

/**
 * Video stream events from the native engine, with profiles, results and states as plain ints.
 */
public interface RtcVideoStreamMgrCallback {
    void onVideoStartResult(int streamId, int result);
    void onUserVideoStart(long userId, int streamId, int maxProfile);
    void onUserVideoStop(long userId, int streamId);
    void onUserVideoMute(long userId, int streamId);
    void onUserVideoUnmute(long userId, int streamId);
    void onUserVideoSubscribe(long userId, int streamId, int result);
    void onVideoCaptureStateChanged(int streamId, String deviceId, int state);
    /**
     * The stream and the success flag come first here, while RtcEngineCallbackImpl puts the flag
     * before the user id.
     */
    void onVideoSnapshotCompleted(long userId, int streamId, boolean succeed, String filePath);
    void onFirstVideoDataReceived(long userId, int streamId);
    void onFirstVideoFrameRendered(long userId, int streamId);
}
