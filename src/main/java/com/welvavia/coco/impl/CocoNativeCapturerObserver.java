/*
 * Forwards a capturer's start, stop and frame events to a native source that is named by a long
 * handle, and can hand each frame to a filter first. setFilter keeps one static map, shared by
 * every instance and guarded by filterMapLock, that maps a device name to one filter. Each
 * instance asks native code for its device name once, when it is built. On every frame it looks up
 * that name's filter, runs it, and then passes the frame's size, rotation, timestamp and buffer to
 * native code.
 */
package com.welvavia.coco.impl;

import com.welvavia.coco.api.IVideoFrameFilter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import video.pano.CapturerObserver;
import video.pano.VideoFrame;

public class CocoNativeCapturerObserver implements CapturerObserver {
  private final long nativeSource;
  private static volatile  Map<String, IVideoFrameFilter> videoFrameFilterMap = new HashMap<>();
  private static final Object filterMapLock = new Object();
  private final String deviceName;

  /**
   * Unbinds the filter from every device it is mapped to, so a filter ends up bound to at most one
   * device. Then it replaces deviceName's entry. A null filter only clears that device's entry,
   * and a null deviceName only unbinds the filter.
   */
  public static void setFilter(IVideoFrameFilter iVideoFrameFilter, String deviceName) {
    synchronized (filterMapLock) {
      Collection<IVideoFrameFilter> c = videoFrameFilterMap.values();
      // Removing through the values view drops one matching entry at a time, so the loop repeats
      // until no entry holds this filter.
      while (c.contains(iVideoFrameFilter)) {
        c.remove(iVideoFrameFilter);
      }
      if (deviceName != null) {
        videoFrameFilterMap.remove(deviceName);
        if (iVideoFrameFilter != null) {
          videoFrameFilterMap.put(deviceName, iVideoFrameFilter);
        }
      }
    }
  }

  public CocoNativeCapturerObserver(long nativeSource) {
    this.nativeSource = nativeSource;
    // The name is read once here, so later filter lookups always use the name the native source
    // gave at construction.
    this.deviceName = nativeGetDeviceName(this.nativeSource);
  }

  @Override
  public void onCapturerStarted(boolean success) {
    nativeCapturerStarted(this.nativeSource, success);
  }

  @Override
  public void onCapturerStopped() {
    nativeCapturerStopped(this.nativeSource);
  }

  @Override
  public void onFrameCaptured(VideoFrame frame) {
    final IVideoFrameFilter[] filter = new IVideoFrameFilter[1];
    // The lock is held only for the lookup, so the filter runs outside it and setFilter is not
    // blocked while a frame is processed.
    synchronized (filterMapLock) {
      filter[0] = videoFrameFilterMap.get(deviceName);
    }
    if (filter[0] != null) {
      // The filter sees the frame before native code does, on the same thread that delivered the
      // frame.
      filter[0].onVideoFrameFilter(frame);
    }
    nativeOnFrameCaptured(this.nativeSource, frame.getBuffer().getWidth(),
            frame.getBuffer().getHeight(), frame.getRotation(), frame.getTimestampNs(),
            frame.getBuffer());
  }

  private static native void nativeCapturerStarted(long nativeSource,
                                                   boolean success);
  private static native void nativeCapturerStopped(long nativeSource);
  private static native void nativeOnFrameCaptured(long nativeSource,
                                                   int width, int height, int rotation, long timestampNs, VideoFrame.Buffer buffer);

  private static native String nativeGetDeviceName(long nativeSource);
}
