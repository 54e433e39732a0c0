// Stand-in for video.pano.VideoDecoderFactory (Pano RTC's WebRTC fork): no member is called.
package video.pano;

public interface VideoDecoderFactory {
}
