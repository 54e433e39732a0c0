// Stand-in for video.pano.RendererCommon (Pano RTC's WebRTC fork): the called members only.
package video.pano;

import android.graphics.Matrix;

public class RendererCommon {
    /** Told by a renderer about its first frame and about frame size changes. */
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    /** Draws textures; the drawing itself needs a GPU. */
    public interface GlDrawer {
        void release();
    }

    /** SCALE_ASPECT_ADJUST is the fork's addition. */
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED, SCALE_ASPECT_ADJUST }

    /** The fork's zoom presets for shared screens. */
    public enum ScalingRatio { SCALE_RATIO_NONE, SCALE_RATIO_FIT, SCALE_RATIO_ORIGINAL }

    /**
     * Turns an android.graphics.Matrix (3x3, row-major, 2D) into the column-major 4x4 matrix that
     * OpenGL takes, with z passed through.
     */
    public static float[] convertMatrixFromAndroidGraphicsMatrix(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        return new float[] {
                v[0], v[3], 0, v[6],
                v[1], v[4], 0, v[7],
                0, 0, 1, 0,
                v[2], v[5], 0, v[8],
        };
    }
}
