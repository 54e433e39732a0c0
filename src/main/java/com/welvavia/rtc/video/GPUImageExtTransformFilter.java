// Stand-in for the corner-transform GL filter of the capture path (a renderer: needs a GPU); keeps its settings and passes textures through.
package com.welvavia.rtc.video;

import java.nio.FloatBuffer;

/**
 * Applies a 3D transform (the quad correction of CocoCaptureFrameObserver). Without a GPU nothing
 * is drawn: the draw calls return the input texture.
 */
public class GPUImageExtTransformFilter extends GPUImageInput {
    private boolean mIgnoreAspectRatio = false;
    private boolean mAnchorTopLeft = false;
    private int mOutputWidth;
    private int mOutputHeight;
    private float[] mTransform3D = new float[16];

    public GPUImageExtTransformFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        android.opengl.Matrix.setIdentityM(mTransform3D, 0);
    }

    public void setIgnoreAspectRatio(boolean ignoreAspectRatio) {
        mIgnoreAspectRatio = ignoreAspectRatio;
    }

    public void setAnchorTopLeft(boolean anchorTopLeft) {
        mAnchorTopLeft = anchorTopLeft;
    }

    public void onOutputSizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
    }

    public void setTransform3D(float[] transform3D) {
        mTransform3D = transform3D;
    }

    public int onDrawToFBO(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        return textureId;
    }
}
