/*
 * Bridges a native annotation manager, identified by a handle, to the public manager API. It
 * lazily creates and caches one video annotation per user and stream type and one share annotation
 * per user, so repeated lookups return the same object. setCallback registers this object with
 * native code, which then calls the four event methods; each logs the event and forwards it to the
 * application callback if one is set. destroy tears down the cached annotations and zeroes the
 * handle.
 */
package com.welvavia.rtc.impl;

import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.PanoAnnotation;
import com.welvavia.rtc.api.PanoAnnotationManager;

import java.util.HashMap;
import java.util.Map;

public class PanoAnnotationMgrImpl implements PanoAnnotationManager, PanoAnnoMgrCallbackImpl {
    private long mNativeHandle;
    private Callback mCallback;
    private static final String TAG = "[pano]";
    /**
     * Keys are "userId-streamType", e.g. user 42 with stream type 1 gives "42-1"; the share map
     * below is keyed by the decimal user id alone.
     */
    private Map<String, PanoVideoAnnotationImpl> mVideoAnnoMap;
    private Map<String, PanoShareAnnotationImpl> mShareAnnoMap;

    public PanoAnnotationMgrImpl(long nativeHandle) {
        this.mNativeHandle = nativeHandle;
        mVideoAnnoMap = new HashMap<>();
        mShareAnnoMap = new HashMap<>();
    }

    /**
     * Destroys and forgets the cached video and share annotations, then zeroes the handle.
     */
    void destroy() {
        for (PanoVideoAnnotationImpl videoAnno: mVideoAnnoMap.values()) {
            videoAnno.destroy();
        }
        mVideoAnnoMap.clear();

        for (PanoShareAnnotationImpl shareAnno: mShareAnnoMap.values()) {
            shareAnno.destroy();
        }
        mShareAnnoMap.clear();

        mNativeHandle = 0;
    }

    @Override
    public Constants.QResult setCallback(Callback callback) {
        mCallback = callback;
        // Native code receives this object rather than the app callback, so every event passes
        // through the logging methods below; OK is returned whatever the native call reports.
        AnnoMgrSetCallback(mNativeHandle, this);
        return Constants.QResult.OK;
    }

    @Override
    public PanoAnnotation getVideoAnnotation(long userId, int streamType) {
        String key = userId + "-" + streamType;
        PanoVideoAnnotationImpl videoAnno = mVideoAnnoMap.get(key);
        if (videoAnno == null) {
            // Each annotation shares the manager's native handle and names itself to native calls
            // by user id and, for video, stream type.
            videoAnno = new PanoVideoAnnotationImpl(mNativeHandle, userId, streamType);
            mVideoAnnoMap.put(key, videoAnno);
        }

        return videoAnno;
    }

    @Override
    public PanoAnnotation getShareAnnotation(long userId) {
        String key = String.valueOf(userId);
        PanoShareAnnotationImpl shareAnno = mShareAnnoMap.get(key);
        if (shareAnno == null) {
            shareAnno = new PanoShareAnnotationImpl(mNativeHandle, userId);
            mShareAnnoMap.put(key, shareAnno);
        }

        return shareAnno;
    }

    @Override
    public void onVideoAnnotationStart(long userId, int streamType) {
        PLogger.i(TAG, "PanoAnnotationMgrImpl.onVideoAnnotationStart " + userId + ", " + streamType);
        // Events arriving before a callback is set, or after it is set to null, are only logged.
        if (mCallback != null) {
            mCallback.onVideoAnnotationStart(userId, streamType);
        }
    }

    @Override
    public void onVideoAnnotationStop(long userId, int streamType) {
        PLogger.i(TAG, "PanoAnnotationMgrImpl.onVideoAnnotationStop " + userId + ", " + streamType);
        if (mCallback != null) {
            mCallback.onVideoAnnotationStop(userId, streamType);
        }
    }

    @Override
    public void onShareAnnotationStart(long userId) {
        PLogger.i(TAG, "PanoAnnotationMgrImpl.onShareAnnotationStart " + userId);
        if (mCallback != null) {
            mCallback.onShareAnnotationStart(userId);
        }
    }

    @Override
    public void onShareAnnotationStop(long userId) {
        PLogger.i(TAG, "PanoAnnotationMgrImpl.onShareAnnotationStop " + userId);
        if (mCallback != null) {
            mCallback.onShareAnnotationStop(userId);
        }
    }

    private native int AnnoMgrSetCallback(long nativeHandle, PanoAnnoMgrCallbackImpl callback);
}
