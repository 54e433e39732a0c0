/*
 * Manages several local video streams, each named by an int id and tied to a capture device, and
 * handles remote users' video per stream id. The caller creates a stream, sets its device, starts,
 * mutes or stops it, and destroys it. Events such as start results, remote user changes and
 * snapshots arrive through Callback.
 */
package com.welvavia.rtc.api;

public interface RtcVideoStreamManager {
  /**
   * Returns the new stream's int id, which the other methods take as streamId.
   */
  public int createVideoStream(String deviceName);
  public Constants.QResult destroyVideoStream(int streamId);
  public Constants.QResult setCaptureDevice(int streamId, String deviceName);
  public String getCaptureDevice(int streamId);
  public Constants.QResult startVideo(int streamId, Constants.VideoProfileType profileType);
  public Constants.QResult stopVideo(int streamId);
  public Constants.QResult muteVideo(int streamId);
  public Constants.QResult unmuteVideo(int streamId);
  public Constants.QResult subscribeVideo(long uid, int streamId, Constants.VideoProfileType profileType);
  public Constants.QResult unsubscribeVideo(long uid, int streamId);
  public Constants.QResult setCallback(Callback callback);
  /**
   * Here the stream is named videoId, and it is matched by the videoId in
   * onVideoSnapshotCompleted.
   */
  public Constants.QResult snapshotVideo(long uid, int videoId, String filePath, RtcSnapshotVideoOption option);
  public Constants.QResult setRemoteVideoRender(long uid, int streamId, IVideoRender view);
  public Constants.QResult setLocalVideoRender(int streamId, IVideoRender view);
  /**
   * A member interface of an interface is implicitly public and static. Every method has an empty
   * default, so an implementer overrides only the events it needs.
   */
  interface Callback {
    default void onVideoStartResult(int streamId, Constants.QResult result) {
    }
    default void onUserVideoStart(long uid, int streamId, Constants.VideoProfileType profileType) {
    }
    default void onUserVideoStop(long uid, int streamId) {
    }
    default void onUserVideoMute(long uid, int streamId) {
    }
    default void onUserVideoUnmute(long uid, int streamId) {
    }
    default void onUserVideoSubscribe(long uid, int streamId, Constants.MediaSubscribeResult result) {
    }
    default void onVideoCaptureStateChanged(int streamId, String deviceId, Constants.VideoCaptureState state) {
    }
    default void onVideoSnapshotCompleted(long uid, int videoId, boolean success, String filePath) {
    }
    default void onFirstVideoDataReceived(long uid, int streamId) {
    }
    default void onFirstVideoFrameRendered(long uid, int streamId) {
    }
  }
}
