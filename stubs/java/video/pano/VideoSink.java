// Stand-in for video.pano.VideoSink (Pano RTC's WebRTC fork): the called members only.
package video.pano;

/** Receives video frames; setDeviceMirror is the fork's addition. */
public interface VideoSink {
    void onFrame(VideoFrame frame);

    void setDeviceMirror(boolean mirror);
}
