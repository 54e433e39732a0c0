/*
 * Wraps a native video engine handle to manage local capture streams and remote subscriptions. It
 * keeps a Java record of each local stream and one proxy render per local stream or remote user
 * stream. Public calls forward to native methods with mNativeHandle, then update StreamInfo
 * records and the render maps according to the result. While any local stream is started, a camera
 * availability callback and an activity lifecycle callback stay registered. Together they stop a
 * started stream's capture when its camera frees up in the background, and restart it with its
 * saved profile and mute state once the app resumes or the camera frees up again. Native events
 * arrive through the RtcVideoStreamMgrCallback methods and are passed to the user callback with
 * their codes converted to API types.
 */
package com.welvavia.rtc.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;

import com.welvavia.rtc.api.Constants.QResult;
import com.welvavia.rtc.api.Constants.VideoProfileType;
import com.welvavia.rtc.api.IVideoRender;
import com.welvavia.rtc.api.RtcSnapshotVideoOption;
import com.welvavia.rtc.api.RtcVideoStreamManager;
import com.welvavia.rtc.base.thread.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RtcVideoStreamMgrImpl implements RtcVideoStreamManager, RtcVideoStreamMgrCallback {

    /**
     * Java record of one local stream, kept in mStreamList from a successful createVideoStream
     * until destroyVideoStream; its started, muted and profile fields are what
     * recoverLocalVideoStream uses to rebuild the stream.
     */
    static class StreamInfo {
        int streamId;
        String deviceId;
        /**
         * Numeric part of deviceId as produced by getCameraId, compared against CameraManager ids
         * in getActiveStream and used as an index into mCameraStates.
         */
        String cameraId;
        /**
         * Set only when startVideo succeeds, so it stays null until then; recovery reads it only
         * for started streams.
         */
        VideoProfileType profile;
        boolean started;
        boolean muted;
        /** 标记本地视频需要恢复，应用在后台时摄像头被释放则设置为true，回到前台或摄像头可用后重新打开 */
        boolean restartFlag;

        /**
         * Fresh records start stopped and unmuted, with empty ids and a null profile.
         */
        StreamInfo() {
            streamId = 0;
            deviceId = "";
            cameraId = "";
            started = false;
            muted = false;
            restartFlag = false;
        }
    }

    private static final String TAG = "[pano]";

    /**
     * Opaque engine handle passed as the first argument to every native call, and also handed to
     * proxy renders when their scaling or mirror is set.
     */
    private long mNativeHandle;
    private RtcVideoStreamManager.Callback mCallback;

    /**
     * Proxy renders for local streams keyed by streamId, created lazily by getLocalProxyRender.
     */
    private SparseArray<ProxyVideoRender> mLocalVideoRenders = new SparseArray<>();
    /**
     * Proxy renders for remote streams keyed by "userId-streamId"; for example, user 42 stream 1
     * gives "42-1".
     */
    private HashMap<String, ProxyVideoRender> mRemoteVideoRenders = new HashMap<>();

    private SparseArray<StreamInfo> mStreamList = new SparseArray<>();

    private Application.ActivityLifecycleCallbacks mAppLifecycleCallback;
    /**
     * Set by onActivityPaused and cleared by onActivityResumed, so it only changes while the
     * lifecycle callback is registered.
     */
    private boolean mIsAppInBackground = false;

    /**
     * Held as Object and cast at each use, with every use guarded by an SDK level check; non-null
     * means the camera and lifecycle callbacks were registered together.
     */
    private Object mCameraCallback; // CameraManager.AvailabilityCallback
    /**
     * Availability per numeric camera id 0 to 9, where true means free; ids outside that range
     * count as available in isCameraAvailable. Reset to all true on registration and on clear.
     */
    private boolean[] mCameraStates = new boolean[] {
            true, true, true, true, true,
            true, true, true, true, true
    };

    RtcVideoStreamMgrImpl(long rtcHandle) {
        mNativeHandle = rtcHandle;
    }

    @Override
    public QResult setCallback(RtcVideoStreamManager.Callback cb) {
        mCallback = cb;
        // The Java callback is stored before native registration, and this object is passed as the
        // RtcVideoStreamMgrCallback whose methods at the end forward events to mCallback.
        return QResult.valueOf(setCallback(mNativeHandle, this));
    }

    @Override
    public int createVideoStream(String deviceId) {
        // A negative id means the native call failed, and only non-negative ids get a StreamInfo
        // record.
        int streamId = createVideoStream(mNativeHandle, deviceId);
        if (streamId >= 0) {
            StreamInfo si = new StreamInfo();
            si.streamId = streamId;
            si.deviceId = deviceId;
            si.cameraId = getCameraId(deviceId);

            addStream(streamId, si);
        }
        return streamId;
    }

    @Override
    public QResult destroyVideoStream(int streamId) {
        // The record is dropped whatever the native result, so the stream is untracked here even
        // after a failed destroy.
        int ret = destroyVideoStream(mNativeHandle, streamId);
        removeStream(streamId);
        return QResult.valueOf(ret);
    }

    @Override
    public QResult setCaptureDevice(int streamId, String deviceId) {
        // The cached device and camera id change only when the native switch succeeds and the
        // stream is tracked, so getActiveStream matches the camera the stream now uses.
        QResult ret = QResult.valueOf(setCaptureDevice(mNativeHandle, streamId, deviceId));
        StreamInfo si = getStream(streamId);
        if (si != null && ret == QResult.OK) {
            si.deviceId = deviceId;
            si.cameraId = getCameraId(deviceId);
        }
        return ret;
    }

    @Override
    public String getCaptureDevice(int streamId) {
        return getCaptureDevice(mNativeHandle, streamId);
    }

    @Override
    public QResult setLocalVideoRender(int streamId, IVideoRender videoRender) {
        // Always returns OK; only the Java proxy is retargeted, and because getLocalProxyRender
        // reuses one proxy per stream this works before or after startVideo.
        targetLocalProxyRender(streamId, videoRender);
        return QResult.OK;
    }

    @Override
    public QResult setRemoteVideoRender(long userId, int streamId,
                                        IVideoRender videoRender) {
        targetRemoteProxyRender(userId, streamId, videoRender);
        return QResult.OK;
    }

    @Override
    public QResult startVideo(int streamId, VideoProfileType profile) {
        // Reuses or creates the stream's proxy, so a render set earlier with setLocalVideoRender
        // is the one attached to the proxy passed to native start.
        ProxyVideoRender videoRender = getLocalProxyRender(streamId);
        QResult ret = QResult.valueOf(startVideo(mNativeHandle, streamId, videoRender, profile.getValue()));
        if (ret == QResult.OK) {
            // Records the profile and started state, and registers the camera and lifecycle
            // callbacks when this is the first started stream.
            onLocalVideoStreamStarted(streamId, profile);
        }
        return ret;
    }

    @Override
    public QResult stopVideo(int streamId) {
        // The native result does not gate cleanup: the proxy is detached and the record reset,
        // which unregisters the callbacks when no other stream is started.
        int ret = stopVideo(mNativeHandle, streamId);
        removeLocalProxyRender(streamId);
        onLocalVideoStreamStopped(streamId);
        return QResult.valueOf(ret);
    }

    @Override
    public QResult muteVideo(int streamId) {
        QResult ret = QResult.valueOf(muteVideo(mNativeHandle, streamId));
        if (ret == QResult.OK) {
            // Mute is recorded only on success, which is what recoverLocalVideoStream reapplies
            // after a restart.
            onLocalVideoStreamMuteState(streamId, true);
        }
        return ret;
    }

    @Override
    public QResult unmuteVideo(int streamId) {
        int ret = unmuteVideo(mNativeHandle, streamId);
        // Recorded as unmuted whatever the native result.
        onLocalVideoStreamMuteState(streamId, false);
        return QResult.valueOf(ret);
    }

    @Override
    public QResult subscribeVideo(long userId, int streamId,
                                  VideoProfileType profile) {

        // Only logs a warning when called off the UI thread; the subscription still proceeds.
        if (!ThreadUtils.runningOnUiThread()) {
            PLogger.w(TAG, "RtcVideoStreamMgr.subscribeVideo, not on main thread, userId=" + userId);
        }

        // Same lazy proxy reuse as startVideo, keyed by user and stream.
        ProxyVideoRender videoRender = getRemoteProxyRender(userId, streamId);
        return QResult.valueOf(subscribeVideo(mNativeHandle, userId, streamId, videoRender, profile.getValue()));
    }

    @Override
    public QResult unsubscribeVideo(long userId, int streamId) {
        int ret = unsubscribeVideo(mNativeHandle, userId, streamId);
        // The remote proxy is detached and dropped whatever the native result.
        removeRemoteProxyRender(userId, streamId);
        return QResult.valueOf(ret);
    }

    @Override
    public QResult snapshotVideo(long userId, int streamId, String path,
                                 RtcSnapshotVideoOption option) {
        // option must not be null, because its format and mirror fields are read directly.
        return QResult.valueOf(snapshotVideo(mNativeHandle,
                userId, streamId, path, option.format.getValue(), option.mirror));
    }

    // -----------------------------------------------------------------
    // proxy render
    // -----------------------------------------------------------------

    ProxyVideoRender createProxyRender() {
        // Builds a proxy whose snapshot callback turns a captured NV21 frame into a Bitmap on a
        // new thread per request, away from the thread that delivered the frame.
        ProxyVideoRender proxy = new ProxyVideoRender();

        proxy.setSnapShotCallback((data, width, height, degree) -> {
            new Thread(() -> {
                try {
                    // data must be array-backed; its bytes are read as NV21 at the given width and
                    // height.
                    YuvImage yuv = new YuvImage(data.array(), ImageFormat.NV21, width, height, null);
                    ByteArrayOutputStream out = new ByteArrayOutputStream(data.array().length);
                    // The whole frame is compressed at JPEG quality 100 before decoding, and on
                    // failure the thread logs and ends without a bitmap.
                    if(!yuv.compressToJpeg(new Rect(0, 0, width, height), 100, out)) {
                        PLogger.e(TAG, "yuvImage.compressToJpeg failed !");
                        return;
                    }
                    byte[] imageBytes = out.toByteArray();
                    out.close();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes,0, imageBytes.length);
                    // Rotation is applied only for a non-zero degree; for example, a 640x480 frame
                    // with degree 90 becomes a 480x640 bitmap.
                    if (degree != 0) {
                        Matrix matrix = new Matrix();
                        matrix.setRotate(degree);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                    }
                    // 生成的截图目前未回调给上层
                } catch (Exception e) {
                    PLogger.e(TAG, "create snapshot bitmap failed: " + e.getMessage());
                }
            }).start();
        });
        return proxy;
    }

    ProxyVideoRender getLocalProxyRender(int streamId) {
        // Lazily creates and caches the proxy, so repeated calls for one streamId return the same
        // object.
        ProxyVideoRender proxyRender = mLocalVideoRenders.get(streamId);
        if (proxyRender == null) {
            proxyRender = createProxyRender();
            mLocalVideoRenders.put(streamId, proxyRender);
        }
        return proxyRender;
    }

    void removeLocalProxyRender(int streamId) {
        ProxyVideoRender render = mLocalVideoRenders.get(streamId);
        // Target and snapshot callback are cleared before the entry is removed, so the dropped
        // proxy no longer holds the app's render or this manager's snapshot lambda.
        if (render != null) {
            render.setTarget(null);
            render.setSnapShotCallback(null);
            mLocalVideoRenders.remove(streamId);
        }
    }

    void removeAllLocalProxyRenders() {
        // Applies the same detach as removeLocalProxyRender to every entry before the map is
        // cleared.
        for (int i = 0, size = mLocalVideoRenders.size(); i < size; ++i) {
            ProxyVideoRender render = mLocalVideoRenders.valueAt(i);
            render.setTarget(null);
            render.setSnapShotCallback(null);
        }
        mLocalVideoRenders.clear();
    }

    private void targetLocalProxyRender(int streamId, IVideoRender target) {
        ProxyVideoRender proxy = getLocalProxyRender(streamId);
        proxy.setTarget(target);
        if (target != null) {
            // Local streams pass 0 as the user id to the proxy's scaling and mirror setters; a
            // null target only detaches and leaves both settings unchanged.
            proxy.setScalingType(target.getScalingType(), mNativeHandle, 0, streamId);
            proxy.setMirror(target.getMirror(), mNativeHandle, 0, streamId);
        }
    }

    ProxyVideoRender getRemoteProxyRender(long userId, int streamId) {
        // Built exactly as in removeRemoteProxyRender, so both methods find the same entry.
        String key = String.format("%s-%s", userId, streamId);
        ProxyVideoRender proxyRender = this.mRemoteVideoRenders.get(key);
        if (proxyRender == null) {
            proxyRender = createProxyRender();
            this.mRemoteVideoRenders.put(key, proxyRender);
        }
        return proxyRender;
    }

    void removeRemoteProxyRender(long userId, int streamId) {
        String key = String.format("%s-%s", userId, streamId);
        ProxyVideoRender render = this.mRemoteVideoRenders.get(key);
        if (render != null) {
            render.setTarget(null);
            render.setSnapShotCallback(null);
            this.mRemoteVideoRenders.remove(key);
        }
    }

    void removeAllRemoteProxyRenders() {
        Set<Map.Entry<String, ProxyVideoRender>> entrySet = this.mRemoteVideoRenders.entrySet();
        // Same detach for every remote entry before clearing.
        for (Map.Entry<String, ProxyVideoRender> entry : entrySet) {
            ProxyVideoRender render = entry.getValue();
            render.setTarget(null);
            render.setSnapShotCallback(null);
        }

        this.mRemoteVideoRenders.clear();
    }

    private void targetRemoteProxyRender(long userId, int streamId, IVideoRender target) {
        ProxyVideoRender proxy = getRemoteProxyRender(userId, streamId);
        proxy.setTarget(target);
        if (target != null) {
            // Remote streams pass the real user id alongside the handle.
            proxy.setScalingType(target.getScalingType(), mNativeHandle, userId, streamId);
            proxy.setMirror(target.getMirror(), mNativeHandle, userId, streamId);
        }
    }

    public QResult takeLocalSnapshot(int streamId) {
        // getLocalProxyRender creates a proxy when none exists, so this flags the stream's proxy
        // and returns OK.
        ProxyVideoRender proxy = getLocalProxyRender(streamId);
        if (proxy != null) {
            PLogger.i(TAG, "takeLocalSnapshot: " + streamId);
            // The request is only flagged here; no image is produced in this method.
            proxy.isSnapShot = true;
            return QResult.OK;
        } else {
            PLogger.w(TAG, "takeLocalSnapshot: " + streamId + " failed, not startPreview or startVideo");
            return QResult.NotFound;
        }
    }

    public QResult takeRemoteSnapshot(long userId, int streamId) {
        // Same flagging as takeLocalSnapshot, applied to a remote stream's proxy.
        ProxyVideoRender proxy = getRemoteProxyRender(userId, streamId);
        if (proxy != null) {
            PLogger.i(TAG, "takeRemoteSnapshot: " + userId + "-" + streamId);
            proxy.isSnapShot = true;
            return QResult.OK;
        } else {
            PLogger.w(TAG, "takeRemoteSnapshot: " + userId + "-" + streamId + " failed");
            return QResult.NotFound;
        }
    }

    // -----------------------------------------------------------------
    // mobile
    // -----------------------------------------------------------------

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void registerCameraCallback() {
        // The CameraManager availability callback needs API 21, so older devices get neither the
        // camera callback nor the lifecycle callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        // Every camera starts as available each time registration runs.
        Arrays.fill(mCameraStates, true);

        if (mCameraCallback != null) {
            // 避免重复注册
            unregisterCameraCallback();
        }

        CameraManager cm =
                (CameraManager) GlobalRef.applicationContext.getSystemService(Context.CAMERA_SERVICE);
        mCameraCallback = new CameraManager.AvailabilityCallback() {
            @Override
            public void onCameraAvailable(String cameraId) {
                super.onCameraAvailable(cameraId);
                PLogger.i(TAG, "----- camera off id=" + cameraId + " -----");

                // A non-numeric id parses to -1 and leaves mCameraStates untouched, but the stream
                // lookup below still runs.
                int id = parseCameraIndex(cameraId);
                if (id >= 0 && id < mCameraStates.length) {
                    mCameraStates[id] = true;
                }

                // Only a started stream on this camera is acted on.
                StreamInfo si = getActiveStream(cameraId);
                if (si != null) {
                    PLogger.i(TAG, "----- video stream: " + si.streamId
                               + ", started=" + si.started + ", restart=" + si.restartFlag
                               + ", background=" + mIsAppInBackground + " -----");
                    if (mIsAppInBackground) {
                        // 后台时停止并标记，等激活后重新打开
                        PLogger.i(TAG, "----- stop video stream: " + si.streamId + " -----");
                        si.restartFlag = true;
                        // Calls the native stopVideo directly rather than the public stopVideo, so
                        // started, profile, mute state and the proxy render all survive for the
                        // later restart.
                        stopVideo(mNativeHandle, si.streamId);
                    } else if (si.started && si.restartFlag) {
                        // In the foreground, a camera freeing up restarts a stream that was
                        // stopped earlier while in the background.
                        recoverLocalVideoStream(si);
                    }
                }
            }

            @Override
            public void onCameraUnavailable(String cameraId) {
                super.onCameraUnavailable(cameraId);
                PLogger.i(TAG, "----- camera on id=" + cameraId + " -----");

                int id = parseCameraIndex(cameraId);
                if (id >= 0 && id < mCameraStates.length) {
                    // Marks the camera busy, so recoverLocalVideoState skips streams on it until
                    // onCameraAvailable fires.
                    mCameraStates[id] = false;
                }
            }
        };
        // A null handler makes the callbacks run on the calling thread's Looper.
        cm.registerAvailabilityCallback((CameraManager.AvailabilityCallback) mCameraCallback, null);

        mAppLifecycleCallback = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }
            @Override
            public void onActivityStarted(Activity activity) {
            }
            @Override
            public void onActivityResumed(Activity activity) {
                PLogger.i(TAG, "----- onActivityResumed -----");
                mIsAppInBackground = false;
                // The background flag is cleared first, because recoverLocalVideoState returns at
                // once while it is set.
                recoverLocalVideoState();
            }
            @Override
            public void onActivityPaused(Activity activity) {
                PLogger.i(TAG, "----- onActivityPaused -----");
                // Pausing any activity of the app sets the flag, and the next resumed activity
                // clears it.
                mIsAppInBackground = true;
            }
            @Override
            public void onActivityStopped(Activity activity) {
            }
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        // Registered on the Application, so every activity's pause and resume reach this manager.
        Application app = (Application)GlobalRef.applicationContext.getApplicationContext();
        app.registerActivityLifecycleCallbacks(mAppLifecycleCallback);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void unregisterCameraCallback() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (mCameraCallback != null) {
            CameraManager cm =
                    (CameraManager) GlobalRef.applicationContext.getSystemService(Context.CAMERA_SERVICE);
            // The lifecycle callback is removed only when the camera callback was set, matching
            // registerCameraCallback, which installs both together.
            cm.unregisterAvailabilityCallback((CameraManager.AvailabilityCallback) mCameraCallback);
            mCameraCallback = null;
            if (mAppLifecycleCallback != null) {
                Application app = (Application)GlobalRef.applicationContext.getApplicationContext();
                app.unregisterActivityLifecycleCallbacks(mAppLifecycleCallback);
                mAppLifecycleCallback = null;
            }
        }
    }

    private boolean isCameraAvailable(String cameraId) {
        // cameraId must be numeric here, and ids outside 0 to 9 count as available.
        int id = Integer.parseInt(cameraId);
        if (id >= 0 && id < mCameraStates.length) {
            return mCameraStates[id];
        }
        return true;
    }

    private boolean isCameraCallbackRegistered() {
        return (mCameraCallback != null);
    }

    /**
     * Returns -1 for a non-numeric id, so callers skip the state array.
     */
    private static int parseCameraIndex(String cameraId) {
        try {
            return Integer.parseInt(cameraId);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * onLocalVideoStreamStopped uses this to decide whether the callbacks can be unregistered.
     */
    private boolean hasVideoStreamStarted() {
        for (int i = 0, size = mStreamList.size(); i < size; ++i) {
            StreamInfo si = mStreamList.valueAt(i);
            if (si.started) {
                return true;
            }
        }
        return false;
    }

    void recoverLocalVideoState() {
        // Nothing restarts while in the background; onActivityResumed calls this again after
        // clearing the flag.
        if (mIsAppInBackground) {
            return;
        }
        for (int i = 0, size = mStreamList.size(); i < size; i++) {
            StreamInfo si = mStreamList.valueAt(i);
            if (si.started && si.restartFlag) {
                // A camera still marked busy leaves restartFlag set, so the stream restarts later
                // from onCameraAvailable.
                if (isCameraAvailable(si.cameraId)) {
                    recoverLocalVideoStream(si);
                } else {
                    PLogger.w(TAG, "RtcVideoStreamMgr.recoverLocalVideoState, camera is still in use, id=" + si.cameraId);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void recoverLocalVideoStream(StreamInfo si) {
        if (si.started && si.restartFlag) {
            PLogger.i(TAG, "RtcVideoStreamMgr.recoverLocalVideoStream, restart video, streamId=" + si.streamId + ", mute=" + si.muted);
            ProxyVideoRender videoRender = getLocalProxyRender(si.streamId);
            // Restarts with the saved profile and the same proxy, so the render target the app set
            // earlier stays attached.
            QResult ret = QResult.valueOf(startVideo(mNativeHandle, si.streamId, videoRender, si.profile.getValue()));
            if (ret == QResult.OK) {
                PLogger.i(TAG, "RtcVideoStreamMgr.recoverLocalVideoStream, video restarted");
                // restartFlag is cleared only on success, so a failed restart is retried on the
                // next resume or camera availability event.
                si.restartFlag = false;
                if (si.muted) {
                    // A stream that was muted before the stop is muted again through the native
                    // call, and si.muted stays true.
                    muteVideo(mNativeHandle, si.streamId);
                }
            } else {
                PLogger.i(TAG, "RtcVideoStreamMgr.recoverLocalVideoState, restart video failed, ret=" + ret);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void updateStreamCameraId(String deviceId) {
        String cameraId = getCameraId(deviceId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraManager cm =
                    (CameraManager) GlobalRef.applicationContext.getSystemService(Context.CAMERA_SERVICE);
            if (cm != null) {
                try {
                    String[] ids = cm.getCameraIdList();
                    for (String id : ids) {
                        if (cameraId.equals(id)) {
                            break;
                        }
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * deviceId must not be null; the result is what StreamInfo.cameraId stores and compares
     * against CameraManager ids.
     */
    static String getCameraId(String deviceId) {
        String cameraId;

        // 支持两种格式：
        // 格式一："<camera_id>, <camera_name>"，例如："0, 后置"
        // 格式二："<camera_name> <camera_id>"，例如："后置 0"
        int pos = deviceId.indexOf(',');
        // Because the test is pos > 0, a comma at index 0 is ignored and the whole string is kept;
        // "0, 后置" has its comma at 1 and keeps "0".
        if (pos > 0) {
            cameraId = deviceId.substring(0, pos);
        } else {
            cameraId = deviceId;
        }
        // A space after the first character cuts off everything before it; "后置 0" has its space at
        // 2, leaving " 0", which the trim turns into "0".
        pos = cameraId.indexOf(' ');
        if (pos > 0) {
            // 例如："后置 0"
            cameraId = cameraId.substring(pos);
        }
        cameraId = cameraId.trim();
        return cameraId;
    }

    /**
     * Returns true when the id is in CameraManager's list, and also when the list can't be read or
     * the API level is below 21, so only a readable list without the id gives false.
     */
    static boolean verifyCameraId(String cameraId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraManager cm =
                    (CameraManager) GlobalRef.applicationContext.getSystemService(Context.CAMERA_SERVICE);
            if (cm != null) {
                try {
                    String[] ids = cm.getCameraIdList();
                    for (String id : ids) {
                        if (id.equals(cameraId)) {
                            return true;
                        }
                    }
                    return false;
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                    return true;
                }
            }
        }
        return true;
    }

    void addStream(int streamId, StreamInfo si) {
        mStreamList.put(streamId, si);
    }

    StreamInfo getStream(int streamId) {
        return mStreamList.get(streamId);
    }

    void removeStream(int streamId) {
        mStreamList.remove(streamId);
    }

    /**
     * Returns the first started stream on the camera, or null; stopped streams using it are
     * ignored.
     */
    StreamInfo getActiveStream(String cameraId) {
        for (int i = 0, size = mStreamList.size(); i < size; i++) {
            StreamInfo si = mStreamList.valueAt(i);
            if (si.started && si.cameraId.equals(cameraId)) {
                return si;
            }
        }
        return null;
    }

    void onLocalVideoStreamStarted(int streamId, VideoProfileType profile) {
        StreamInfo si = getStream(streamId);
        if (si != null) {
            si.profile = profile;
            si.started = true;
        }

        // Registration happens for the first started stream, and later starts leave it in place.
        if (!isCameraCallbackRegistered()) {
            registerCameraCallback();
        }
    }

    void onLocalVideoStreamStopped(int streamId) {
        StreamInfo si = getStream(streamId);
        if (si != null) {
            // Resetting restartFlag here keeps a stream stopped through stopVideo from being
            // restarted by recovery.
            si.started = false;
            si.muted = false;
            si.restartFlag = false;
        }

        // The callbacks are removed only once no tracked stream is started.
        if (!hasVideoStreamStarted()) {
            unregisterCameraCallback();
        }
    }

    void onLocalVideoStreamMuteState(int streamId, boolean mute) {
        StreamInfo si = getStream(streamId);
        if (si != null) {
            si.muted = mute;
        }
    }

    /**
     * Drops all render entries and stream records and marks every camera available.
     */
    void clear() {
        mLocalVideoRenders.clear();
        mRemoteVideoRenders.clear();
        mStreamList.clear();
        Arrays.fill(mCameraStates, true);
    }

    // -----------------------------------------------------------------
    // native
    // -----------------------------------------------------------------

    private native int setCallback(
            long rtcHandle, RtcVideoStreamMgrCallback callback);

    private native int createVideoStream(
            long rtcHandle, String deviceId);

    private native int destroyVideoStream(
            long rtcHandle, int streamId);

    private native int setCaptureDevice(
            long rtcHandle, int streamId, String deviceId);

    private native String getCaptureDevice(
            long rtcHandle, int streamId);

    /**
     * The proxy passed here is the same instance that setLocalVideoRender later retargets.
     */
    private native int startVideo(
            long rtcHandle, int streamId, ProxyVideoRender videoRender, int profile);

    private native int stopVideo(
            long rtcHandle, int streamId);

    private native int muteVideo(
            long rtcHandle, int streamId);

    private native int unmuteVideo(
            long rtcHandle, int streamId);

    private native int subscribeVideo(
            long rtcHandle, long userId, int streamId, ProxyVideoRender videoRender, int profile);

    private native int unsubscribeVideo(
            long rtcHandle, long userId, int streamId);

    /**
     * format is the int value of the option's format.
     */
    private native int snapshotVideo(
            long rtcHandle, long userId, int streamId, String filePath, int format, boolean mirror);

    // -----------------------------------------------------------------
    // callback
    // -----------------------------------------------------------------

    @Override
    public void onUserVideoStart(long userId, int streamId,
                                 int profile) {
        // Each event is forwarded only when a callback is set, with int codes converted by
        // RtcEngineImpl helpers or QResult.valueOf.
        if (this.mCallback != null) {
            this.mCallback.onUserVideoStart(userId, streamId,
                    RtcEngineImpl.ToVideoProfileType(profile));
        }
    }

    @Override
    public void onUserVideoStop(long userId, int streamId) {
        if (this.mCallback != null) {
            this.mCallback.onUserVideoStop(userId, streamId);
        }
    }

    @Override
    public void onUserVideoSubscribe(long userId, int streamId,
                                     int result) {
        if (this.mCallback != null) {
            this.mCallback.onUserVideoSubscribe(userId, streamId, RtcEngineImpl.ToMediaSubscribeResult(result));
        }
    }

    @Override
    public void onUserVideoMute(long userId, int streamId) {
        if (this.mCallback != null) {
            this.mCallback.onUserVideoMute(userId, streamId);
        }
    }

    @Override
    public void onUserVideoUnmute(long userId, int streamId) {
        if (this.mCallback != null) {
            this.mCallback.onUserVideoUnmute(userId, streamId);
        }
    }

    @Override
    public void onFirstVideoDataReceived(long userId, int streamId) {
        if (this.mCallback != null) {
            this.mCallback.onFirstVideoDataReceived(userId, streamId);
        }
    }

    @Override
    public void onFirstVideoFrameRendered(long userId, int streamId) {
        if (this.mCallback != null) {
            this.mCallback.onFirstVideoFrameRendered(userId, streamId);
        }
    }

    @Override
    public void onVideoSnapshotCompleted(long userId, int streamId,
                                         boolean success, String path) {
        if (this.mCallback != null) {
            this.mCallback.onVideoSnapshotCompleted(userId, streamId, success, path);
        }
    }

    @Override
    public void onVideoCaptureStateChanged(int streamId, String deviceId,
                                           int errorCode) {
        if (this.mCallback != null) {
            // The int named errorCode is converted to a capture state rather than a QResult.
            this.mCallback.onVideoCaptureStateChanged(streamId, deviceId, RtcEngineImpl.ToVideoCaptureState(errorCode));
        }
    }

    @Override
    public void onVideoStartResult(int streamId, int result) {
        if (this.mCallback != null) {
            // The asynchronous start result reaches the app here as a QResult.
            this.mCallback.onVideoStartResult(streamId, QResult.valueOf(result));
        }
    }
}
