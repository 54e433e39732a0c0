// Stand-in for video.pano.VideoEncoderFactory (Pano RTC's WebRTC fork): no member is called.
package video.pano;

public interface VideoEncoderFactory {
}
