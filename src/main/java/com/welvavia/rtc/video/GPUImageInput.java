// Stand-in for the face-beautify GL filter of the capture path (a renderer: needs a GPU); keeps its settings and passes textures through.
package com.welvavia.rtc.video;

import java.nio.FloatBuffer;

/**
 * Built from the shader sources the native engine gives. Without a GPU nothing is drawn: the
 * draw calls return the input texture, so frames go on unfiltered.
 */
public class GPUImageInput {
    protected final String mVertexShader;
    protected final String mFragmentShader;
    protected boolean mInitialized = false;
    protected float mBeautyLevel = 0;
    protected int mInputWidth;
    protected int mInputHeight;
    protected int mFrameBufferWidth;
    protected int mFrameBufferHeight;
    protected float[] mTextureTransformMatrix;

    public GPUImageInput(String vertexShader, String fragmentShader) {
        mVertexShader = vertexShader;
        mFragmentShader = fragmentShader;
    }

    public void onInit() {
        mInitialized = true;
    }

    public void setBeautyLevel(float level) {
        mBeautyLevel = level;
    }

    public void onInputSizeChanged(int width, int height) {
        mInputWidth = width;
        mInputHeight = height;
    }

    public void initGPUImageInputFrameBuffer(int width, int height) {
        mFrameBufferWidth = width;
        mFrameBufferHeight = height;
    }

    public void setTextureTransformMatrix(float[] matrix) {
        mTextureTransformMatrix = matrix;
    }

    public int onDrawToTexture(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        return textureId;
    }

    public void destroy() {
        mInitialized = false;
    }
}
