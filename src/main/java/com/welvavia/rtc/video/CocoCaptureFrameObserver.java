/*
 * Applies GPU passes to captured video frames that arrive as textures. For each frame,
 * onVideoFrameFilter starts a dedicated handler thread if there is none and may copy the frame's
 * I420 data. It then runs the internal pass (face beautify and/or perspective transform) and the
 * external filter, in that order, each synchronously on that thread. A pass that yields a new
 * texture swaps its id into the buffer and marks the buffer RGB. The EGL pbuffer context and the
 * GL filter objects are created lazily on that thread; release() tears most of them down. Setters
 * store the user's choices, derive target state and, for the transform, build perspectiveMat
 * through calcMatRectToQuad.
 */
package com.welvavia.rtc.video;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;

import com.welvavia.coco.api.IVideoFrameFilter;
import com.welvavia.rtc.api.Constants.QResult;
import com.welvavia.rtc.api.Constants.TextureType;
import com.welvavia.rtc.api.RtcVideoTextureFilter;
import com.welvavia.rtc.impl.PLogger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import video.pano.EglBase;
import video.pano.RendererCommon;
import video.pano.TextureBufferImpl;
import video.pano.ThreadUtils;
import video.pano.VideoFrame;
import video.pano.YuvHelper;
import video.pano.android.gpuimage.util.TextureRotationUtil;

public class CocoCaptureFrameObserver implements IVideoFrameFilter {
    private static final String TAG = "CocoCaptureFrameObserver";
    /**
     * Full-viewport quad in normalized device coordinates, two floats per vertex, ordered
     * bottom-left, bottom-right, top-left, top-right; only the beautify draw uses it.
     */
    public static final float[] CUBE = {
        -1, -1,
        1, -1,
        -1, 1,
        1,  1
    };

    /**
     * The same quad in 0..1 unit space, paired with the transform filters, which are set to anchor
     * at the top-left.
     */
    public static final float[] CUBE_TL = {
        0, 0,
        1, 0,
        0, 1,
        1, 1
    };

    /**
     * Native-order direct copies of CUBE, CUBE_TL and the unrotated texture coordinates, made once
     * in the constructor with position reset to 0 so GL reads each from its start.
     */
    private final FloatBuffer gLCubeBuffer;
    private final FloatBuffer gLCubeBufferTL;
    private final FloatBuffer gLTextureBuffer;

    /**
     * Created by the first frame; mEglHandler is null until then and again right after release(),
     * so a later frame starts a fresh thread.
     */
    private HandlerThread mHandlerThread = null;
    private Handler mEglHandler = null;
    /**
     * The capture-side context that the lazily created pbuffer context shares, so texture ids from
     * incoming buffers are valid on the filter thread.
     */
    private EglBase.Context mEglSharedContext;
    private EglBase mEglBase = null;

    /**
     * Held for the whole of onVideoFrameFilter, release, enableInternalFilter and
     * setExternalFilter, so configuration made through those two setters cannot change in the
     * middle of a frame.
     */
    private final Object mFilterLock = new Object();

    private GPUImageInput mFaceBeautifyFilter;
    private GPUImageExtTransformFilter mInternalTransFilter;
    private GPUImageExtTransformFilter mTransFilterInput;

    /**
     * Set by enableInternalFilter and setExternalFilter; the next GL pass calls makeCurrent again
     * and clears it.
     */
    private boolean mNeedRemake = false;


    // Internal filter (face beautify)
    private boolean mTargetInternalFilterEnabled = false;
    /**
     * The user's own choice, as opposed to mTargetInternalFilterEnabled, which
     * judgeWhetherToEnableInternalFilter derives from it and from the external filter and which
     * decides whether the internal pass runs.
     */
    private boolean mUserInternalFilterEnabled = false;
    /**
     * The level actually pushed to the beautify filter; it is 0 whenever the beautify pass runs
     * only because an external Texture2D filter forces the internal pass on.
     */
    private float mTargetBeautifyLevel = 0.0f;
    private float mUserBeautifyLevel = 0.5f;

    // External filter
    private RtcVideoTextureFilter mExternalFilter = null;
    /**
     * A TextureOES external filter and internal beautify exclude each other; both
     * enableInternalFilter and setExternalFilter check this.
     */
    private TextureType mExternalTextureType = TextureType.Texture2D;
    /**
     * When true and an external filter is set, each frame is read back to I420 and handed to the
     * filter as bytes; otherwise the filter gets null.
     */
    private boolean mCopyYuv = false;
    private ByteBuffer mYuvBuffer = null;

    /**
     * Within the internal pass, mDoFaceBeauty picks the beautify branch and mDoBuiltinTransform
     * adds the perspective step; with both false the pass only makes the context current and
     * swaps.
     */
    private boolean mDoFaceBeauty = false;
    private boolean mDoBuiltinTransform = true;

    // mat
    private float[] resultMat = new float[16];
    /**
     * perspectiveMat is rebuilt by the transform setters; each frame copies it into resultMat
     * through an identity multiply, which is what the filters receive.
     */
    private float[] perspectiveMat = new float[16];

    private boolean mMirror = false;

    /**
     * Default quad is the unit square flipped horizontally: left corners at x=1, right corners at
     * x=0, with y 0 at the top and 1 at the bottom.
     */
    private float mXTopLeft = 1.0f, mYTopLeft = 0.0f;
    private float mXTopRight = 0.0f, mYTopRight = 0.0f;
    private float mXBottomLeft = 1.0f, mYBottomLeft = 1.0f;
    private float mXBottomRight = 0.0f, mYBottomRight = 1.0f;
    /**
     * Source rect as {x1, y1, x2, y2}, read by calcMatRectToQuad as rx1, ry1, rx2, ry2.
     */
    private float[] mOrigin = {0.0f, 0.0f, 1.0f, 1.0f};

    /**
     * No GL work happens here; the matrices start as identity, so a frame drawn before any
     * transform setter runs uses an identity transform.
     */
    public CocoCaptureFrameObserver(EglBase.Context context) {
        mEglSharedContext = context;

        gLCubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer();
        gLCubeBuffer.put(CUBE).position(0);

        gLCubeBufferTL = ByteBuffer.allocateDirect(CUBE_TL.length * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer();
        gLCubeBufferTL.put(CUBE_TL).position(0);

        gLTextureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
        gLTextureBuffer.put(TextureRotationUtil.TEXTURE_NO_ROTATION).position(0);

        Matrix.setIdentityM(resultMat, 0);
        Matrix.setIdentityM(perspectiveMat, 0);
    }

    @Override
    public boolean onVideoFrameFilter(VideoFrame frame) {
        synchronized (mFilterLock) {
            // Lazily starting the thread here also recovers after release(), which nulls the
            // handler.
            if (mEglHandler == null) {
                mHandlerThread = new HandlerThread("VideoFrameFilterThread");
                mHandlerThread.start();
                mEglHandler = new Handler(mHandlerThread.getLooper());
            }

            VideoFrame.Buffer buffer = frame.getBuffer();
            if (buffer instanceof TextureBufferImpl) {
                byte[] yuvData = null;
                if (mExternalFilter != null && mCopyYuv) {
                    // get yuv data from texture;
                    VideoFrame.I420Buffer i420Buffer = buffer.toI420();
                    // Chroma planes are half size rounded up: a 641x481 frame has 321x241 U and V
                    // planes, so size is 641*481 + 2*321*241 = 462,043 bytes.
                    int chromaWidth = (i420Buffer.getWidth() + 1) / 2;
                    int chromaHeight = (i420Buffer.getHeight() + 1) / 2;
                    int size = i420Buffer.getWidth() * i420Buffer.getHeight() + 2 * chromaWidth * chromaHeight;
                    // Reallocated only when the frame size changes, so steady-state frames reuse
                    // one buffer.
                    if (mYuvBuffer  == null || mYuvBuffer.limit() != size) {
                        mYuvBuffer = ByteBuffer.allocateDirect(size);
                    }
                    YuvHelper.I420Copy(i420Buffer.getDataY(), i420Buffer.getStrideY(),
                            i420Buffer.getDataU(), i420Buffer.getStrideU(),
                            i420Buffer.getDataV(), i420Buffer.getStrideV(),
                            mYuvBuffer, i420Buffer.getWidth(), i420Buffer.getHeight());
                    yuvData = mYuvBuffer.array();
                    // The converted buffer is released right after the copy because the bytes now
                    // live in mYuvBuffer.
                    i420Buffer.release();
                }

                // The internal pass runs first, so the external filter receives the beautified or
                // transformed texture id, while yuvData was captured before it and reflects the
                // unprocessed frame.
                internalFilterProcess((TextureBufferImpl) buffer);

                externalFilterProcess((TextureBufferImpl) buffer, frame.getRotation(), yuvData);
            }
        }

        return true;
    }

    /**
     * GL teardown is posted to the filter thread because the objects belong to its context. The
     * thread is captured in a local so the queued quit stops this thread even if a new frame has
     * started another. mEglHandler is nulled at once, so setters no longer post to the old thread.
     */
    public void release() {
        synchronized (mFilterLock) {
            if (mEglHandler != null) {
                final HandlerThread handlerThread = mHandlerThread;
                mEglHandler.post(() -> {
                    if (mFaceBeautifyFilter != null) {
                        mFaceBeautifyFilter.destroy();
                        mFaceBeautifyFilter = null;
                    }

                    if (mExternalFilter != null) {
                        mExternalFilter.releaseOnGlThread();
                        mExternalFilter = null;
                    }

                    if (mEglBase != null) {
                        mEglBase.release();
                        mEglBase = null;
                    }

                    handlerThread.quit();
                });
                mEglHandler = null;
            }
        }
    }

    /**
     * Read by the internal pass on the next frame; it has no effect unless
     * mTargetInternalFilterEnabled is true.
     */
    public void setDoFaceBeauty(boolean doFaceBeauty) {
        mDoFaceBeauty = doFaceBeauty;
    }

    /**
     * Turning the transform off discards any accumulated corner shifts; the matrix is rebuilt from
     * the current corners either way, so turning it back on starts from the default quad.
     */
    public void setDoBuiltinTransform(boolean doBuiltinTransform) {
        mDoBuiltinTransform = doBuiltinTransform;
        if (!mDoBuiltinTransform) {
            mXTopLeft = 1.0f;
            mYTopLeft = 0.0f;
            mXTopRight = 0.0f;
            mYTopRight = 0.0f;
            mXBottomLeft = 1.0f;
            mYBottomLeft = 1.0f;
            mXBottomRight = 0.0f;
            mYBottomRight = 1.0f;
        }
        calcMatRectToQuad(perspectiveMat,
                mOrigin,
                mXTopLeft, mYTopLeft,
                mXBottomLeft, mYBottomLeft,
                mXTopRight, mYTopRight,
                mXBottomRight, mYBottomRight);

    }

    /**
     * Clamps to [0, 1], e.g. 1.3 becomes 1 and -0.2 becomes 0. The applied level is the user level
     * only while the internal filter is targeted, otherwise 0. If the thread exists the level is
     * posted to it; otherwise a beautify filter created later picks up mTargetBeautifyLevel.
     */
    public void setBeautifyIntensity(float level) {
        if (level > 1) {
            level = 1;
        } else if (level < 0) {
            level = 0;
        }
        mUserBeautifyLevel = level;
        mTargetBeautifyLevel = mTargetInternalFilterEnabled ? mUserBeautifyLevel : 0.0f;
        if (mEglHandler != null) {
            mEglHandler.post(() -> {
                if (mFaceBeautifyFilter != null) mFaceBeautifyFilter.setBeautyLevel(mTargetBeautifyLevel);
            });
        }
    }

    /**
     * Shifts add onto the current corners unless reset restores the defaults first. With reset, no
     * mirror and shiftLeftTopX 0.1, mXTopLeft goes from 1.0 to 0.9.
     */
    public void setBuiltinTransformParameters(boolean reset, boolean mirror,
                                              float shiftLeftTopX, float shiftLeftTopY,
                                              float shiftRightTopX, float shiftRightTopY,
                                              float shiftLeftBottomX, float shiftLeftBottomY,
                                              float shiftRightBottomX, float shiftRightBottomY) {

        if (reset) {
            mXTopLeft = 1.0f;
            mYTopLeft = 0.0f;
            mXTopRight = 0.0f;
            mYTopRight = 0.0f;
            mXBottomLeft = 1.0f;
            mYBottomLeft = 1.0f;
            mXBottomRight = 0.0f;
            mYBottomRight = 1.0f;
        }

        mMirror = mirror;

        // Unmirrored, x shifts are subtracted and y shifts added, because the default quad runs x
        // from 1 at the left to 0 at the right.
        if (!mMirror) {
            mXTopLeft -= shiftLeftTopX;
            mYTopLeft += shiftLeftTopY;
            mXTopRight -= shiftRightTopX;
            mYTopRight += shiftRightTopY;
            mXBottomLeft -= shiftLeftBottomX;
            mYBottomLeft += shiftLeftBottomY;
            mXBottomRight -= shiftRightBottomX;
            mYBottomRight += shiftRightBottomY;
        } else {
            mXTopLeft -= shiftLeftBottomX;
            mYTopLeft -= shiftLeftBottomY;
            mXTopRight -= shiftRightBottomX;
            mYTopRight -= shiftRightBottomY;
            mXBottomLeft -= shiftLeftTopX;
            mYBottomLeft -= shiftLeftTopY;
            mXBottomRight -= shiftRightTopX;
            mYBottomRight -= shiftRightTopY;
        }

        calcMatRectToQuad(perspectiveMat,
            mOrigin,
            mXTopLeft, mYTopLeft,
            mXBottomLeft, mYBottomLeft,
            mXTopRight, mYTopRight,
            mXBottomRight, mYBottomRight);
    }

    /**
     * Derives target state in three cases. With an external Texture2D filter the internal pass is
     * forced on, at level 0 unless the user enabled beautify. With an external OES filter the
     * internal pass is off. Without an external filter the user's choice stands. The level is
     * posted only when the pass is on.
     */
    private void judgeWhetherToEnableInternalFilter() {
        if (mExternalFilter != null) {
            if (mExternalTextureType == TextureType.Texture2D) {
                mTargetInternalFilterEnabled = true;
                mTargetBeautifyLevel = mUserInternalFilterEnabled ? mUserBeautifyLevel : 0.0f;
            } else {
                mTargetInternalFilterEnabled = false;
                mTargetBeautifyLevel = mUserBeautifyLevel;
            }
        } else {
            mTargetInternalFilterEnabled = mUserInternalFilterEnabled;
            mTargetBeautifyLevel = mUserBeautifyLevel;
        }

        if (mEglHandler != null) {
            if (mTargetInternalFilterEnabled) {
                mEglHandler.post(() -> {
                    if (mFaceBeautifyFilter != null) mFaceBeautifyFilter.setBeautyLevel(mTargetBeautifyLevel);
                });
            }
        }
    }

    public QResult enableInternalFilter(boolean enabled) {
        synchronized (mFilterLock) {
            // Enabling is refused while an external filter uses OES; disabling is always accepted.
            if (enabled && mExternalFilter != null && mExternalTextureType == TextureType.TextureOES) {
                PLogger.e(TAG, "Face beautify open failed. The external"
                    + " video filter is using OES texture");
                return QResult.InvalidState;
            }

            mUserInternalFilterEnabled = enabled;
            judgeWhetherToEnableInternalFilter();
            // Forces makeCurrent on the next GL pass.
            mNeedRemake = true;

            return QResult.OK;
        }
    }

    public QResult setExternalFilter(RtcVideoTextureFilter filter,
                                     TextureType textureType,
                                     boolean copyYuv) {
        synchronized (mFilterLock) {
            // Note that any external Texture2D filter turns mTargetInternalFilterEnabled on, so
            // switching an existing Texture2D filter straight to TextureOES is refused here with
            // InvalidState.
            if (filter != null && textureType == TextureType.TextureOES) {
                if (mTargetInternalFilterEnabled) {
                    PLogger.e(TAG, "External video filter set failed. The OES texture is occupied by internal face beautify.");
                    return QResult.InvalidState;
                }
            }
            // A different previous filter is released synchronously on the GL thread before being
            // replaced; passing the same filter again keeps it alive.
            if (mExternalFilter != null && mExternalFilter != filter && mEglHandler != null) {
                ThreadUtils.invokeAtFrontUninterruptibly(mEglHandler, () -> {
                    mExternalFilter.releaseOnGlThread();
                    mExternalFilter = null;
                });
            }

            mExternalFilter = filter;
            mExternalTextureType = textureType;
            mCopyYuv = copyYuv;

            mNeedRemake = true;

            judgeWhetherToEnableInternalFilter();

            return QResult.OK;
        }
    }

    /**
     * Runs on the filter thread and blocks until it finishes, so the buffer's texture id and type
     * are updated before onVideoFrameFilter moves on. The pbuffer context is created on first use.
     */
    private void internalFilterProcess(TextureBufferImpl buffer) {
        if (mTargetInternalFilterEnabled) {
            ThreadUtils.invokeAtFrontUninterruptibly(mEglHandler, ()->{
                if (mEglBase == null) {
                    mEglBase = EglBase.create(mEglSharedContext, EglBase.CONFIG_PIXEL_BUFFER);
                    mEglBase.createDummyPbufferSurface();
                    mEglBase.makeCurrent();
                }
                if (mNeedRemake) {
                    mEglBase.makeCurrent();
                    mNeedRemake = false;
                }
                int texture = buffer.getTextureId();

                // Multiplying by identity copies perspectiveMat into resultMat, picking up the
                // latest setter values for this frame.
                if (mDoBuiltinTransform) {
                    float[] mat = new float[16];
                    Matrix.setIdentityM(mat, 0);
                    Matrix.multiplyMM(resultMat, 0, mat, 0, perspectiveMat, 0);
                }

                if (mDoFaceBeauty) {
                    if (mFaceBeautifyFilter == null) {
                        mFaceBeautifyFilter = new GPUImageInput(LoadVertexShader(), LoadFragmentShader());
                        mFaceBeautifyFilter.onInit();
                        mFaceBeautifyFilter.setBeautyLevel(mTargetBeautifyLevel);
                    }
                    // The input size is refreshed every frame, but the framebuffer allocations in
                    // both transform filters happen only once, when each filter is first created.
                    mFaceBeautifyFilter.onInputSizeChanged(buffer.getWidth(), buffer.getHeight());
                    // The buffer's Android transform matrix is converted to GL layout so the
                    // beautify shader samples the frame with its transform applied.
                    float[] matWithRotation = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(
                            new android.graphics.Matrix(buffer.getTransformMatrix()));

                    mFaceBeautifyFilter.initGPUImageInputFrameBuffer(buffer.getWidth(), buffer.getHeight());
                    mFaceBeautifyFilter.setTextureTransformMatrix(matWithRotation);
                    texture = mFaceBeautifyFilter.onDrawToTexture(texture, gLCubeBuffer, gLTextureBuffer);

                    if (mDoBuiltinTransform) {
                        if (mInternalTransFilter == null) {
                            mInternalTransFilter = new GPUImageExtTransformFilter(LoadTransformVertexShader(), LoadTransformFragmentShader());
                            mInternalTransFilter.onInit();
                            mInternalTransFilter.setIgnoreAspectRatio(true);
                            mInternalTransFilter.setAnchorTopLeft(true);
                            mInternalTransFilter.initGPUImageInputFrameBuffer(buffer.getWidth(), buffer.getHeight());
                            mInternalTransFilter.onOutputSizeChanged(buffer.getWidth(), buffer.getHeight());
                        }
                        mInternalTransFilter.setTransform3D(resultMat);

                        // In this branch the transform draws the beautify output into its FBO
                        // using the top-left anchored quad.
                        texture = mInternalTransFilter.onDrawToFBO(texture, gLCubeBufferTL, gLTextureBuffer);
                        mInternalTransFilter.onOutputSizeChanged(buffer.getWidth(), buffer.getHeight());
                    }

                    buffer.setTextureId(texture);
                    // The result is an ordinary RGB texture, so the buffer's type is switched to
                    // RGB to match.
                    buffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                } else if (mDoBuiltinTransform) {
                    if (mTransFilterInput == null) {
                        mTransFilterInput = new GPUImageExtTransformFilter(LoadTransformVertexShader(), LoadTransformOesFragmentShader());
                        mTransFilterInput.onInit();
                        mTransFilterInput.setIgnoreAspectRatio(true);
                        mTransFilterInput.setAnchorTopLeft(true);
                        mTransFilterInput.initGPUImageInputFrameBuffer(buffer.getWidth(), buffer.getHeight());
                        mTransFilterInput.onOutputSizeChanged(buffer.getWidth(), buffer.getHeight());
                    }
                    mTransFilterInput.setTransform3D(resultMat);
                    texture = mTransFilterInput.onDrawToTexture(texture, gLCubeBufferTL, gLTextureBuffer);
                    mTransFilterInput.onOutputSizeChanged(buffer.getWidth(), buffer.getHeight());

                    buffer.setTextureId(texture);
                    buffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                }

                // The filter thread draws to a dummy pbuffer surface; swapBuffers presents to that
                // surface.
                mEglBase.swapBuffers();
            });
        }
    }

    /**
     * Runs synchronously on the filter thread like the internal pass, passing the frame's current
     * texture, size, rotation and the optional YUV bytes.
     */
    private void externalFilterProcess(TextureBufferImpl buffer, int rotation, byte[] yuvData) {
        if (mExternalFilter != null) {
            ThreadUtils.invokeAtFrontUninterruptibly(mEglHandler, ()->{
                if (mEglBase == null) {
                    mEglBase = EglBase.create(mEglSharedContext, EglBase.CONFIG_PIXEL_BUFFER);
                    mEglBase.createDummyPbufferSurface();
                    mEglBase.makeCurrent();
                }
                if (mNeedRemake) {
                    mEglBase.makeCurrent();
                    mNeedRemake = false;
                }
                int texture = mExternalFilter.onVideoFrame(buffer.getTextureId(),
                    buffer.getWidth(), buffer.getHeight(), rotation, yuvData);
                // glFinish makes the filter's GL work complete before the texture is used on the
                // other context.
                GLES20.glFinish();
                // A return of -1 or the unchanged id leaves the buffer as is; any other id
                // replaces the texture and marks the buffer RGB.
                if (texture != -1 && texture != buffer.getTextureId()) {
                    buffer.setTextureId(texture);
                    buffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                }
            });
        }
    }

    // Builds the perspective matrix that maps the rect onto the given quad.
    private void calcMatRectToQuad(float[] mat,
                                   float[] rect,
                                   float left_top_x, float left_top_y,
                                   float left_bottom_x, float left_bottom_y,
                                   float right_top_x, float right_top_y,
                                   float right_bottom_x, float right_bottom_y) {
        // The corners are renamed clockwise from the top-left: x1/y1 top-left, x2/y2 top-right,
        // x3/y3 bottom-right, x4/y4 bottom-left.
        float rx1 = rect[0];
        float ry1 = rect[1];
        float rx2 = rect[2];
        float ry2 = rect[3];

        float x1 = left_top_x;
        float y1 = left_top_y;
        float x2 = right_top_x;
        float y2 = right_top_y;
        float x3 = right_bottom_x;
        float y3 = right_bottom_y;
        float x4 = left_bottom_x;
        float y4 = left_bottom_y;

        float dx41 = x4 - x1;
        float dx24 = x2 - x4;
        float dx32 = x3 - x2;
        float dx21 = x2 - x1;
        float dx34 = x3 - x4;
        float y2y4dx13 = y4 * y2 * (x1 - x3);
        float y1y3dx24 = y1 * y3 * dx24;
        float scaleX = y2y4dx13 + y4 * y3 * dx21 - y1y3dx24 + y1 * y2 * dx34;
        float b = -ry2 * scaleX;
        float scaleY = y2y4dx13 + y2 * y3 * dx41 + y1y3dx24 + y1 * y4 * dx32;
        float e = rx2 * scaleY;
        float rx1ry2 = ry2 * rx1;
        float y2dx34 = y2 * dx34;
        float y4dx32 = y4 * dx32;
        float rx2ry1 = rx2 * ry1;
        float h = scaleX * rx1ry2 - ry2 * rx2 * y1 * (y3 * dx24 - y2dx34 + y4dx32) - scaleY * rx2ry1;
        float y4x1dx32 = y4 * x1 * dx32;
        float y1x4 = y1 * x4;
        float y2x1 = y2 * x1;
        float y2x4 = y2 * x4;
        float c = (-y3 * dx41 * x2 + y4x1dx32 - y1x4 * dx32 - y2x1 * x3 + y2x4 * x3) * ry2;
        float y3x4 = y3 * x4;
        float y4dx21 = y4 * dx21;
        float f = (y3x4 * dx21 - y2x1 * dx34 - y4dx21 * x3 + y1 * x2 * dx34) * rx2;
        float y3dx41 = y3 * dx41;
        float i = -((y3 * (ry1 * x4 * dx21 + ry2 * x1 * dx24) - (ry2 + ry1) * y2 * x1 * dx34 + ry2 * y4 * x1 * dx32
                + y4 * ry1 * (x1 - x2) * x3 + ry1 * y1 * x2 * (-x4 + x3)) * rx2
                - rx1ry2 * (y3dx41 * x2 - y4x1dx32 + (x1 - x4) * y2 * x3 + y1x4 * (-x2 + x3)));
        float y2dx41 = y2 * dx41;
        float d = (y2dx41 - y3dx41 + (-y1 + y4) * dx32) * ry2;
        float y3dx21 = dx21 * y3;
        float g = (-y4 * dx21 + y3dx21 + (y1 - y2) * dx34) * rx2;

        // temp is the common denominator of all coefficients.
        float temp = rx2ry1 * (y4dx21 - y3dx21 - y1 * dx34 + y2dx34) + ry2
                * (rx1 * (-y2dx41 + y3dx41 + y1 * dx32 - y4dx32) + rx2 * (-y2x4 + y3x4 + y4 * x2 - x2 * y3 - y4 * x3 + y2 * x3));
        // Near-degenerate quads are clamped to magnitude 0.0001 with the sign kept, avoiding
        // division by zero; an exact 0 becomes -0.0001 because the sign test is temp > 0.
        if (Math.abs(temp) < 0.0001f) {
            temp = (temp > 0 ? 1 : -1) * 0.0001f;
        }

        // The projective coefficients fill a column-major 4x4: mat[3] and mat[7] feed w, mat[12]
        // and mat[13] are the last column, z passes through unchanged via mat[10] = 1, and mat[15]
        // is fixed at 1.
        mat[0] = b / temp;
        mat[1] = c / temp;
        mat[2] = 0;
        mat[3] = d / temp;
        mat[4] = e / temp;
        mat[5] = f / temp;
        mat[6] = 0;
        mat[7] = g / temp;
        mat[8] = 0;
        mat[9] = 0;
        mat[10] = 1;
        mat[11] = 0;
        mat[12] = h / temp;
        mat[13] = i / temp;
        mat[14] = 0;
        mat[15] = 1;
    }

    /**
     * Shader sources come from native methods; calling any of them before the backing native
     * library is loaded throws UnsatisfiedLinkError.
     */
    private native String LoadVertexShader();

    private native String LoadFragmentShader();

    // Transform
    private native String LoadTransformVertexShader();

    private native String LoadTransformFragmentShader();

    private native String LoadTransformOesFragmentShader();
}
