// Stand-in for video.pano.CapturerObserver (Pano RTC's WebRTC fork): the called members only.
package video.pano;

/** Told by a capturer when it starts, stops and has a frame. */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
