// Stand-in for video.pano.TextureBufferImpl (Pano RTC's WebRTC fork): a GL texture frame buffer.
package video.pano;

import android.graphics.Matrix;

/** Holds a texture id, its type and transform; setTextureId and setType are the fork's additions. */
public class TextureBufferImpl implements VideoFrame.TextureBuffer {
    private final int width;
    private final int height;
    private final Matrix transformMatrix;
    private Type type;
    private int id;

    public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix) {
        this.width = width;
        this.height = height;
        this.type = type;
        this.id = id;
        this.transformMatrix = transformMatrix;
    }

    @Override
    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public int getTextureId() {
        return id;
    }

    public void setTextureId(int id) {
        this.id = id;
    }

    @Override
    public Matrix getTransformMatrix() {
        return transformMatrix;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /** Reading a texture back needs a GL context, which the JVM does not have. */
    @Override
    public VideoFrame.I420Buffer toI420() {
        throw new UnsupportedOperationException("no GL texture read-back on the JVM");
    }
}
