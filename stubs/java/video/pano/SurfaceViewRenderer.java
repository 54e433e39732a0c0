// Stand-in for video.pano.SurfaceViewRenderer (Pano RTC's WebRTC fork): a renderer view that keeps its settings and reports frames, drawing nothing.
package video.pano;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Keeps scaling, mirror and zoom settings and raises the RendererEvents for the frames it is
 * given (first frame, size or rotation change); frames are dropped before init and after release.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private boolean initialized;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private RendererCommon.ScalingRatio scalingRatio = RendererCommon.ScalingRatio.SCALE_RATIO_NONE;
    private float ratio = 1f;
    private int focusX;
    private int focusY;
    private int movingX;
    private int movingY;
    private boolean mirror;
    private boolean deviceMirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In this stub init only stores the events and resets the frame state; sharedContext,
     * configAttributes and drawer are ignored, unlike the library's renderer, which sets up an EGL
     * context with them.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents,
            int[] configAttributes, RendererCommon.GlDrawer drawer) {
        this.rendererEvents = rendererEvents;
        firstFrameRendered = false;
        frameWidth = 0;
        frameHeight = 0;
        frameRotation = 0;
        initialized = true;
    }

    public void release() {
        initialized = false;
        rendererEvents = null;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setScalingRatio(RendererCommon.ScalingRatio scalingRatio) {
        this.scalingRatio = scalingRatio;
    }

    public void setScalingRatioWithFocus(float ratio, int x, int y) {
        this.ratio = ratio;
        focusX = x;
        focusY = y;
    }

    public void setMovingDistance(int x, int y) {
        movingX += x;
        movingY += y;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    @Override
    public void setDeviceMirror(boolean mirror) {
        deviceMirror = mirror;
    }

    /**
     * Unlike the library's renderer, which draws each frame to the surface, this stub draws
     * nothing and only raises the size and first-frame events.
     */
    @Override
    public void onFrame(VideoFrame frame) {
        if (!initialized) {
            return;
        }
        RendererCommon.RendererEvents events = rendererEvents;
        int width = frame.getBuffer().getWidth();
        int height = frame.getBuffer().getHeight();
        if (width != frameWidth || height != frameHeight || frame.getRotation() != frameRotation) {
            frameWidth = width;
            frameHeight = height;
            frameRotation = frame.getRotation();
            if (events != null) {
                events.onFrameResolutionChanged(width, height, frameRotation);
            }
        }
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            if (events != null) {
                events.onFirstFrameRendered();
            }
        }
    }
}
