// Stand-in for video.pano.android.gpuimage.util.TextureRotationUtil (GPUImage's, in Pano RTC): the one constant used.
package video.pano.android.gpuimage.util;

public class TextureRotationUtil {
    /** Texture coordinates (x, y) of the four corners, unrotated. */
    public static final float[] TEXTURE_NO_ROTATION = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };
}
