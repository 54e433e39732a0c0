// Stand-in for video.pano.GlRectDrawer (Pano RTC's WebRTC fork): a drawer with no GPU behind it.
package video.pano;

public class GlRectDrawer implements RendererCommon.GlDrawer {
    @Override
    public void release() {
    }
}
