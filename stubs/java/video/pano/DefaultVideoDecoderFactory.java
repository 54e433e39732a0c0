// Stand-in for video.pano.DefaultVideoDecoderFactory (Pano RTC's WebRTC fork): holds its context, decodes nothing.
package video.pano;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    private final EglBase.Context eglContext;

    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
        this.eglContext = eglContext;
    }
}
