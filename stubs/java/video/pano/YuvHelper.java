// Stand-in for video.pano.YuvHelper (Pano RTC's WebRTC fork, libyuv in native code): the same copies in Java.
package video.pano;

import java.nio.ByteBuffer;

public class YuvHelper {
    /** Copies three I420 planes, packed without padding, into dst: Y, then U, then V. */
    public static void I420Copy(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU,
            ByteBuffer srcV, int srcStrideV, ByteBuffer dst, int width, int height) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        int dstPos = 0;
        dstPos = copyPlane(srcY, srcStrideY, dst, dstPos, width, height);
        dstPos = copyPlane(srcU, srcStrideU, dst, dstPos, chromaWidth, chromaHeight);
        copyPlane(srcV, srcStrideV, dst, dstPos, chromaWidth, chromaHeight);
    }

    /** Writes Y, then V and U interleaved (NV21), into dst. */
    public static void I420ToNV21(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU,
            ByteBuffer srcV, int srcStrideV, ByteBuffer dst, int width, int height) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        int dstPos = copyPlane(srcY, srcStrideY, dst, 0, width, height);
        for (int row = 0; row < chromaHeight; row++) {
            for (int col = 0; col < chromaWidth; col++) {
                dst.put(dstPos++, srcV.get(row * srcStrideV + col));
                dst.put(dstPos++, srcU.get(row * srcStrideU + col));
            }
        }
    }

    private static int copyPlane(ByteBuffer src, int srcStride, ByteBuffer dst, int dstPos,
            int width, int height) {
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                dst.put(dstPos++, src.get(row * srcStride + col));
            }
        }
        return dstPos;
    }
}
