// Stand-in for video.pano.EglBase (Pano RTC's WebRTC fork): an EGL context with no GPU behind it.
package video.pano;

/**
 * Keeps the state an EGL context would have (shared parent, surface, current, released) so the
 * callers' order of calls holds; nothing is drawn.
 */
public class EglBase {
    /** A handle another EglBase can share. */
    public interface Context {
    }

    public static final int[] CONFIG_PLAIN = {};
    public static final int[] CONFIG_PIXEL_BUFFER = {};

    private final Context sharedContext;
    private final Context context = new Context() { };
    private boolean hasSurface;
    private boolean released;

    private EglBase(Context sharedContext) {
        this.sharedContext = sharedContext;
    }

    public static EglBase create(Context sharedContext, int[] configAttributes) {
        return new EglBase(sharedContext);
    }

    public static EglBase create() {
        return new EglBase(null);
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void createDummyPbufferSurface() {
        checkNotReleased();
        hasSurface = true;
    }

    public void makeCurrent() {
        checkNotReleased();
        if (!hasSurface) {
            throw new RuntimeException("No EGLSurface - can't make current");
        }
    }

    public void swapBuffers() {
        checkNotReleased();
        if (!hasSurface) {
            throw new RuntimeException("No EGLSurface - can't swap buffers");
        }
    }

    public void release() {
        hasSurface = false;
        released = true;
    }

    private void checkNotReleased() {
        if (released) {
            throw new RuntimeException("This object has been released");
        }
    }
}
