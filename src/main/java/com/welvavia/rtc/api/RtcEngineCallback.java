/*
 * Covers channel join, leave and countdown; users joining and leaving; each user's audio, video
 * and screen start, stop, mute and subscribe results; whiteboard state; first data and first
 * rendered frames; device and capture state; failover; active speakers; snapshots; network
 * quality; and the results of starting local media. Users are keyed by a long userId.
 */
package com.welvavia.rtc.api;

/**
 * Engine events, already turned from native codes into API types. Every method defaults to a
 * no-op, so implementers override only the events they handle.
 */
public interface RtcEngineCallback {
    /**
     * The join outcome arrives as a QResult.
     */
    default void onChannelJoinConfirm(Constants.QResult result) {
    }
    default void onChannelLeaveIndication(Constants.QResult result) {
    }
    default void onChannelCountDown(long remain) {
    }
    default void onUserJoinIndication(long userId, String userName) {
    }
    default void onUserLeaveIndication(long userId, Constants.UserLeaveReason reason) {
    }
    default void onUserAudioStart(long userId) {
    }
    default void onUserAudioStop(long userId) {
    }
    default void onUserAudioSubscribe(long userId, Constants.MediaSubscribeResult result) {
    }
    default void onUserVideoStart(long userId, Constants.VideoProfileType maxProfile) {
    }
    default void onUserVideoStop(long userId) {
    }
    default void onUserVideoSubscribe(long userId, Constants.MediaSubscribeResult result) {
    }
    default void onUserAudioMute(long userId) {
    }
    default void onUserAudioUnmute(long userId) {
    }
    default void onUserVideoMute(long userId) {
    }
    default void onUserVideoUnmute(long userId) {
    }
    default void onUserScreenStart(long userId) {
    }
    default void onUserScreenStop(long userId) {
    }
    default void onUserScreenSubscribe(long userId, Constants.MediaSubscribeResult result) {
    }
    default void onUserScreenMute(long userId) {
    }
    default void onUserScreenUnmute(long userId) {
    }
    default void onWhiteboardAvailable() {
    }
    default void onWhiteboardUnavailable() {
    }
    default void onWhiteboardStart() {
    }
    default void onWhiteboardStop() {
    }
    /**
     * These overloads of the parameterless whiteboard start and stop also carry a whiteboard id;
     * overriding one form does not override the other.
     */
    default void onWhiteboardStart(String whiteboardId) {
    }
    default void onWhiteboardStop(String whiteboardId) {
    }
    /**
     * The Received callbacks report the first data that arrives from a user. The Rendered
     * callbacks below report the first frame drawn.
     */
    default void onFirstAudioDataReceived(long userId) {
    }
    default void onFirstVideoDataReceived(long userId) {
    }
    default void onFirstScreenDataReceived(long userId) {
    }
    default void onFirstVideoFrameRendered(long userId) {
    }
    default void onFirstScreenFrameRendered(long userId) {
    }
    default void onAudioDeviceStateChanged(String deviceId, Constants.AudioDeviceType deviceType, Constants.AudioDeviceState deviceState) {
    }
    default void onVideoDeviceStateChanged(String deviceId, Constants.VideoDeviceType deviceType, Constants.VideoDeviceState deviceState) {
    }
    default void onVideoCaptureStateChanged(String deviceId, Constants.VideoCaptureState state) {
    }
    default void onChannelFailover(Constants.FailoverState state) {
    }
    /**
     * userIds holds the users who are now active speakers.
     */
    default void onActiveSpeakerListUpdated(long[] userIds) {
    }
    /**
     * succeed tells whether the snapshot of userId's video was written to fileName.
     */
    default void onVideoSnapshotCompleted(boolean succeed, long userId, String fileName) {
    }
    default void onNetworkQuality(long userId, Constants.QualityRating quality) {
    }
    /**
     * These three report the outcome of starting local audio, video and screen sharing.
     */
    default void onAudioStartResult(Constants.QResult result) {
    }
    default void onVideoStartResult(Constants.QResult result) {
    }
    default void onScreenStartResult(Constants.QResult result) {
    }
}
