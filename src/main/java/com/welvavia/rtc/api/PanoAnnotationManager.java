/*
 * Hands out annotation objects for a user's shared screen, or for one of a user's video streams,
 * and reports start and stop events for each through Callback.
 */
package com.welvavia.rtc.api;

public interface PanoAnnotationManager {
  public PanoAnnotation getShareAnnotation(long userId);
  public PanoAnnotation getVideoAnnotation(long userId, int videoStreamId);
  public Constants.QResult setCallback(Callback callback);

  /**
   * Start and stop events come in pairs, keyed the same way as the two getters.
   */
  public interface Callback {
    default void onShareAnnotationStart(long userId) {
    }
    default void onShareAnnotationStop(long userId) {
    }
    default void onVideoAnnotationStart(long userId, int videoStreamId) {
    }
    default void onVideoAnnotationStop(long userId, int videoStreamId) {
    }
  }
}
