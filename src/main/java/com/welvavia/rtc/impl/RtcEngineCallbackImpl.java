/*
 * Declares every engine event the native side can raise, with raw ints where the typed API has
 * enums. Whiteboard start and stop come in two forms, with and without a whiteboard id. Per-user
 * events carry the user id as a long. Mixing state comes with the task id, which matches the shape
 * RtcAudioMixingMgrCallback takes in typed form.
 */
package com.welvavia.rtc.impl;

/**
 * Events from the native engine, with results, reasons, types and states as plain ints.
 * RtcEngineImpl implements it and turns each into the typed RtcEngineCallback event.
 */
public interface RtcEngineCallbackImpl {
    void onChannelJoinConfirm(int result);
    void onChannelLeaveIndication(int result);
    /**
     * remain is a long count passed on as the native side gives it.
     */
    void onChannelCountDown(long remain);
    void onUserJoinIndication(long userId, String userName);
    void onUserLeaveIndication(long userId, int reason);
    void onUserAudioStart(long userId);
    void onUserAudioStop(long userId);
    void onUserAudioSubscribe(long userId, int result);
    void onUserVideoStart(long userId, int maxProfile);
    void onUserVideoStop(long userId);
    void onUserVideoSubscribe(long userId, int result);
    void onUserAudioMute(long userId);
    void onUserAudioUnmute(long userId);
    void onUserVideoMute(long userId);
    void onUserVideoUnmute(long userId);
    void onUserScreenStart(long userId);
    void onUserScreenStop(long userId);
    void onUserScreenSubscribe(long userId, int result);
    void onUserScreenMute(long userId);
    void onUserScreenUnmute(long userId);
    /**
     * The payload stays raw bytes; no text decoding happens at this level.
     */
    void onMessage(long userId, byte[] message);
    void onWhiteboardAvailable();
    void onWhiteboardUnavailable();
    void onWhiteboardStart();
    void onWhiteboardStop();
    void onWhiteboardStart(String whiteboardId);
    void onWhiteboardStop(String whiteboardId);
    void onFirstAudioDataReceived(long userId);
    void onFirstVideoDataReceived(long userId);
    void onFirstScreenDataReceived(long userId);
    void onFirstVideoFrameRendered(long userId);
    void onFirstScreenFrameRendered(long userId);
    void onAudioDeviceStateChanged(String deviceId, int deviceType, int deviceState);
    void onVideoDeviceStateChanged(String deviceId, int deviceType, int deviceState);
    void onVideoCaptureStateChanged(String deviceId, int state);
    void onChannelFailover(int state);
    /**
     * The current speakers arrive as one array of user ids, not one event per user.
     */
    void onActiveSpeakerListUpdated(long[] userIds);
    void onAudioMixingStateChanged(long taskId, int state);
    /**
     * A failed snapshot still reports the user and the file name it aimed for, with succeed false.
     */
    void onVideoSnapshotCompleted(boolean succeed, long userId, String fileName);
    void onNetworkQuality(long userId, int quality);
    void onAudioStartResult(int result);
    void onVideoStartResult(int result);
    void onScreenStartResult(int result);
    /**
     * The settings arrive as one JSON string for the receiver to parse.
     */
    void onProcessDocshowSettings(String json);
}
