/*
 * Sits between a video source and a swappable VideoSink, passing each frame to the current target
 * while holding the scaling, mirror and device-mirror settings. The target is read and written
 * under sinkLock. The device-mirror flag is pushed to the sink both when the flag changes and when
 * a new target is set. While isSnapShot is raised and a snapshot listener is present, the next
 * frame that reaches a target is also copied into an NV21 buffer for that listener, and then the
 * flag drops back.
 */
package com.welvavia.rtc.impl;

import com.welvavia.rtc.api.IVideoRender;
import com.welvavia.rtc.video.ISnapShot;

import java.nio.ByteBuffer;

import video.pano.VideoFrame;
import video.pano.VideoSink;
import video.pano.YuvHelper;

public class ProxyVideoRender implements IVideoRender {
    private static final String TAG = "ProxyVideoSink";
    private VideoSink target;
    private ScalingType mScaleType = ScalingType.SCALE_ASPECT_FIT;
    private boolean mMirror = false;
    private boolean mDeviceMirror = false;
    /**
     * Static, so one lock guards the target field of every instance.
     */
    private static final Object sinkLock = new Object();
    /**
     * A package-private one-shot request; onFrame clears it after delivering a single snapshot.
     */
    volatile boolean isSnapShot = false;
    private volatile ISnapShot snapShot;

    @Override
    public void setScalingType(ScalingType scalingType) {
        mScaleType = scalingType;
    }

    @Override
    public void setMirror(boolean mirror) {
        mMirror = mirror;
    }

    @Override
    public void setDeviceMirror(boolean mirror){
        mDeviceMirror = mirror;
        // The target is copied under the lock and used outside it, so the sink call runs without
        // holding sinkLock.
        VideoSink sink;
        synchronized (sinkLock) {
            sink = target;
        }
        if (sink != null) {
            sink.setDeviceMirror(mDeviceMirror);
        }
    }

    @Override
    public void setScalingRatio(IVideoRender.ScalingRatio scalingRatio) {

    }
    @Override
    public void setScalingRatioWithFocus(float ratio, int x, int y){

    }

    @Override
    public void setMovingDistance(int x, int y) {

    }

    /**
     * Stores the type locally and pushes it to native code only when the handle is non-zero; the
     * interface overload only stores it.
     */
    public void setScalingType(IVideoRender.ScalingType scaleType, long mNativeHandle, long mUid, int mStreamId) {
        mScaleType = scaleType;
        if(mNativeHandle != 0) {
            setScalingType(mNativeHandle, mUid, mStreamId, mScaleType.getValue());
        }
    }

    public void setMirror(boolean mirror, long mNativeHandle, long mUid, int mStreamId) {
        mMirror = mirror;
        if(mNativeHandle != 0) {
            setMirror(mNativeHandle, mUid, mStreamId, mMirror);
        }
    }

    @Override
    public IVideoRender.ScalingType getScalingType() {
        return mScaleType;
    }

    @Override
    public boolean getMirror() {
        return mMirror;
    }

    public boolean getDeviceMirror() {
        return mDeviceMirror;
    }

    public int getScalingTypeValue() {
        return mScaleType.getValue();
    }

    public boolean getMirrorValue() {
        return mMirror;
    }

    public boolean getDeviceMirrorValue() {
        return mDeviceMirror;
    }

    private native void setScalingType(long mNativeHandle, long mUid, int streamId, int scalingType);
    private native void setMirror(long mNativeHandle, long mUid, int streamId, boolean mirror);
    void setSnapShotCallback(ISnapShot si) {
        snapShot = si;
    }
    @Override
    public synchronized void onFrame(VideoFrame videoFrame) {
        VideoSink sink;
        synchronized (sinkLock) {
            sink = target;
        }
        // With no target the frame is dropped, and a pending snapshot stays pending.
        if (sink == null) {
            return;
        }
        if (isSnapShot && snapShot != null) {
            VideoFrame.Buffer buffer = videoFrame.getBuffer();
            VideoFrame.I420Buffer i420Buffer = buffer.toI420();
            int vWidth = buffer.getWidth();
            int vHeight = buffer.getHeight();
            // NV21 holds a full-size Y plane plus interleaved VU samples at a quarter size each;
            // for 640x480 that is 307200 + 153600 = 460800 bytes.
            ByteBuffer buf = ByteBuffer.allocateDirect(vWidth * vHeight * 3 / 2);
            YuvHelper.I420ToNV21(i420Buffer.getDataY(), i420Buffer.getStrideY(), i420Buffer.getDataU(), i420Buffer.getStrideU(), i420Buffer.getDataV(), i420Buffer.getStrideV(), buf, vWidth, vHeight);
            // Releases the buffer obtained from toI420 once its planes have been written into buf.
            i420Buffer.release();
            snapShot.onSnapShot(buf, vWidth, vHeight, videoFrame.getRotation());
            isSnapShot = false;
        }
        // The frame still goes to the sink after a snapshot has been taken.
        sink.onFrame(videoFrame);
    }

    synchronized void setTarget(VideoSink target) {
        synchronized (sinkLock) {
            this.target = target;
        }
        // A new target gets the current device mirror at once, so it matches any setDeviceMirror
        // call made earlier.
        if (target != null) {
            target.setDeviceMirror(mDeviceMirror);
        }
    }

    VideoSink getTarget() {
        return target;
    }
}
