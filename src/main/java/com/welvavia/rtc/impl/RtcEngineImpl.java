/*
 * Wraps a native real-time communication engine behind the RtcEngine API, passing the opaque
 * mNativeHandle to every native call and turning each returned int into a QResult. The constructor
 * builds an RtcAndroidConfig from DocshowSettings and the user's codec and echo-cancellation
 * choices, then creates the native engine and a set of sub-managers that all share that handle.
 * initialize() sends the app id, server and callback to the engine, and joinChannel() starts a
 * join. Native events come back through the RtcEngineCallbackImpl methods, which map raw ints to
 * Constants enums and pass them to the user's RtcEngineCallback. Local camera work is tied to
 * stream 0 in mVideoStreamMgr, so setLocalVideoRender must come before startVideo or startPreview.
 * doDestroy() tears everything down and zeroes the handle.
 */
package com.welvavia.rtc.impl;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Log;

import com.welvavia.coco.api.IVideoFrameFilter;
import com.welvavia.coco.impl.CocoNativeCapturerObserver;
import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.Constants.AudioDeviceState;
import com.welvavia.rtc.api.Constants.AudioDeviceType;
import com.welvavia.rtc.api.Constants.AudioEqualizationMode;
import com.welvavia.rtc.api.Constants.AudioMixingState;
import com.welvavia.rtc.api.Constants.AudioReverbMode;
import com.welvavia.rtc.api.Constants.FailoverState;
import com.welvavia.rtc.api.Constants.MediaSubscribeResult;
import com.welvavia.rtc.api.Constants.QResult;
import com.welvavia.rtc.api.Constants.UserLeaveReason;
import com.welvavia.rtc.api.Constants.VideoCaptureState;
import com.welvavia.rtc.api.Constants.VideoDeviceState;
import com.welvavia.rtc.api.Constants.VideoDeviceType;
import com.welvavia.rtc.api.Constants.VideoProfileType;
import com.welvavia.rtc.api.IVideoRender;
import com.welvavia.rtc.api.PanoAnnotationManager;
import com.welvavia.rtc.api.RtcAudioExProcessor;
import com.welvavia.rtc.api.RtcAudioIndication;
import com.welvavia.rtc.api.RtcAudioMixingMgr;
import com.welvavia.rtc.api.RtcChannelConfig;
import com.welvavia.rtc.api.RtcEngine;
import com.welvavia.rtc.api.RtcEngineCallback;
import com.welvavia.rtc.api.RtcEngineConfig;
import com.welvavia.rtc.api.RtcExternalAudioPlayer;
import com.welvavia.rtc.api.RtcExternalAudioRecorder;
import com.welvavia.rtc.api.RtcMediaStatsObserver;
import com.welvavia.rtc.api.RtcNetworkManager;
import com.welvavia.rtc.api.RtcSnapshotVideoOption;
import com.welvavia.rtc.api.RtcVideoConfig;
import com.welvavia.rtc.api.RtcVideoDeviceManager;
import com.welvavia.rtc.api.RtcVideoStreamManager;
import com.welvavia.rtc.api.RtcVideoTextureFilter;
import com.welvavia.rtc.api.RtcVideoTextureFilterConfig;
import com.welvavia.rtc.api.RtcView;
import com.welvavia.rtc.api.RtcWhiteboard;
import com.welvavia.rtc.api.model.QuadTransformParams;
import com.welvavia.rtc.api.model.RtcAudioLevel;
import com.welvavia.rtc.api.model.RtcAudioProfile;
import com.welvavia.rtc.audio.AudioDeviceManager;
import com.welvavia.rtc.base.thread.ThreadUtils;
import com.welvavia.rtc.base.util.DeviceUuid;
import com.welvavia.rtc.base.util.NetworkChangeObserver;
import com.welvavia.rtc.base.util.NetworkChangeReceiver;
import com.welvavia.rtc.base.util.NetworkUtils;
import com.welvavia.rtc.base.util.SystemUtils;
import com.welvavia.rtc.impl.RtcEngineConfigImpl.RTCAudioAecType;
import com.welvavia.rtc.impl.RtcVideoStreamMgrImpl.StreamInfo;
import com.welvavia.rtc.video.CocoCaptureFrameObserver;
import com.welvavia.rtc.video.VideoHwHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import video.pano.DefaultVideoDecoderFactory;
import video.pano.DefaultVideoEncoderFactory;
import video.pano.EglBase;
import video.pano.VideoSink;

/**
 * One object serves as native engine callback, audio-device event sink, network-change observer
 * and audio-level indication, so it can pass itself to native code and to the receiver as each of
 * these roles.
 */
public class RtcEngineImpl extends RtcEngine
        implements RtcEngineCallbackImpl, AudioDeviceManager.AudioManagerEvents, NetworkChangeObserver,
        RtcAudioIndication {
    /**
     * Log tag prefix shared by every PLogger and Log call in this class.
     */
    private static final String TAG = "[pano]";
    /**
     * Server used by initialize() when the config supplies an empty server string.
     */
    private static final String kPanoServer = "api.pano.video";

    /**
     * Shared by all instances; once a load succeeds, initNativeLibs returns true without loading
     * again, while a failed load is retried on the next call.
     */
    private static boolean sNativeInited = false;
    /**
     * Opaque native engine pointer from createRtcEngine, passed first to every native call and
     * given to each sub-manager at construction; 0 before creation and after doDestroy.
     */
    private long mNativeHandle;

    /**
     * Registered with the native engine once in doInitialize; setMediaStatsObserver only swaps the
     * user observer held inside it, so the native registration does not change.
     */
    private RtcMediaStatsHandler mStatsHandler = new RtcMediaStatsHandler();
    /**
     * User's audio-level listener; the native side is given this engine instead, and
     * onUserAudioLevel forwards each level here.
     */
    private RtcAudioIndication mAudioIndocator;
    /**
     * Reused for every join; joinChannel copies the caller's token and fields into it before
     * doJoinChannel hands it to native code.
     */
    private RtcChannelConfigImpl mChannelConfig = new RtcChannelConfigImpl();
    /**
     * Set true only when onChannelJoinConfirm gets OK; cleared by leaveChannel,
     * onChannelLeaveIndication and a failed confirm. joinChannel refuses to run while it is true.
     */
    private boolean mChannelJoined = false;

    /**
     * Assigned in initialize(); every forwarding callback checks it for null, so events before
     * initialize() are dropped.
     */
    private RtcEngineCallback mCallback;
    /**
     * Persisted settings that parseDocshowSettings updates from JSON and getRtcAndroidConfig turns
     * into the native config.
     */
    private DocshowSettings mDocshow;

    private String mCachePath = "";
    /**
     * User-chosen echo-cancellation mode; any value other than Default overrides the
     * DocshowSettings value in getRtcAndroidConfig.
     */
    private Constants.AudioAecType mUserAudioAecType = Constants.AudioAecType.Default;
    /**
     * Audio scenario the current native engine was created with; initialize() compares against it
     * to decide whether to rebuild the engine.
     */
    private int mAudioScenario = 0;
    /**
     * Hardware codec requests from the user config; they are only ever set to true here, and a
     * DocshowSettings value of "false" can still veto them in getRtcAndroidConfig.
     */
    private boolean mUserVideoHwEncoderFlag = false;
    private boolean mUserVideoHwDecoderFlag = false;
    private AudioDeviceManager mAudioDeviceManager;

    private RtcWhiteboardImpl mWhiteboard;
    /**
     * Whiteboard instances keyed by id; "default" is added in doInitialize, switchWhiteboard adds
     * others on demand, and doDestroy destroys all of them.
     */
    private Map<String, RtcWhiteboardImpl> mWhiteboardMap;
    private PanoAnnotationMgrImpl mAnnotationMgr;
    private RtcAudioMixingMgrImpl mAudioMixingMgr;
    private RtcNetworkMgrImpl mNetworkMgr;
    private ExternalAudioRecorderImpl mExAudioRecorder;
    private ExternalAudioPlayerImpl mExAudioPlayer;
    private RtcVideoStreamMgrImpl mVideoStreamMgr;

    private RtcVideoDeviceMgrImpl mVideoDeviceMgr;

    private NetworkChangeReceiver mNetworkChangeReceiver;

    private long mLocalUserId = 0;
    private long mRemoteScreenUserId = 0;
    /**
     * Single proxy between the native screen stream and the user's screen render, shared by all
     * users; created in setRemoteScreenRender and dropped by unsubscribeScreen.
     */
    private ProxyVideoRender mRemoteScreenRender;

    /**
     * Camera facing used to look up the Camera2 id for stream 0; switchCamera toggles it.
     */
    private boolean mLocalFrontCamera = true;
    private String mSdkVersion = "";

    /**
     * Frame filter installed on the stream 0 capture device; it runs face beauty, the quad
     * transform and any external texture filter.
     */
    private CocoCaptureFrameObserver mCaptureFrameObserver;
    /**
     * The internal filter stays enabled while either this or mDoBuiltinTransform is true, so each
     * toggle passes the OR of both flags.
     */
    private boolean mDoFaceBeauty = false;

    // state for quad-transform processing
    private boolean mDoBuiltinTransform = false;

    /**
     * Zoom mode for the remote screen view, flipped between FIT and ORIGINAL on each double click;
     * kept across screen subscriptions.
     */
    private IVideoRender.ScalingRatio mPredefinedRatio = IVideoRender.ScalingRatio.SCALE_RATIO_FIT;

    /**
     * Builds the engine without initializing it: the order matters because setupDefaultCachePath
     * must run before doInitialize (setupWhiteboard reads mCachePath) and the codec and echo flags
     * must be set before getRtcAndroidConfig reads them. initialize() must still be called before
     * joining.
     */
    public RtcEngineImpl(RtcEngineConfig rtcEngineConfig) throws Exception {

        mNativeHandle = 0;

        // Everything below uses the application context taken from the supplied one.
        final Context context = rtcEngineConfig.context.getApplicationContext();

        PLogger.initLogger(context);

        // Native call, so the native library must already be loaded, for example via
        // initNativeLibs.
        mSdkVersion = nativeGetSdkVersion();

        SystemUtils.checkSelfPermission(context);

        com.welvavia.coco.impl.GlobalRef.init(context);
        // Two GlobalRef classes from different packages are both set up;
        // GlobalRef.applicationContext is read later by many methods here.
        GlobalRef.init(context);

        mAudioDeviceManager = AudioDeviceManager.create(context);

        mDocshow = new DocshowSettings(context);
        mUserAudioAecType = rtcEngineConfig.audioAecType;
        // Only a true value changes the flags, so both start false unless hardware acceleration is
        // requested.
        if(rtcEngineConfig.videoCodecHwAcceleration) {
            mUserVideoHwEncoderFlag = true;
            mUserVideoHwDecoderFlag = true;
        }

        // On mkdir failure mCachePath becomes null and whiteboards get no cache path.
        setupDefaultCachePath(context);
        // Reads mUserAudioAecType and both hardware flags, which are set just above.
        final RtcAndroidConfig rtcAndroidConfig = getRtcAndroidConfig(mDocshow);
        rtcAndroidConfig.setAudioScenario(rtcEngineConfig.audioScenario);
        mAudioScenario = rtcEngineConfig.audioScenario;
        doInitialize(context, rtcAndroidConfig);

        // Static native call reporting the OS release, model, manufacturer and board.
        setAndroidInfo(Build.VERSION.RELEASE, Build.MODEL, Build.MANUFACTURER, Build.BOARD);
    }

    /**
     * Creates the native engine and wraps the new handle in fresh sub-manager objects; runs from
     * the constructor and again from initialize() when the audio scenario changes, each time
     * replacing the whiteboard map, receiver and capture observer.
     */
    private void doInitialize(Context context, RtcAndroidConfig rtcAndroidConfig) {
        mNativeHandle = createRtcEngine(context, rtcAndroidConfig);
        // Stats observer is registered right after the handle exists, before any sub-manager is
        // built.
        setMediaStatsObserver(mNativeHandle, mStatsHandler);
        mWhiteboard = new RtcWhiteboardImpl(mNativeHandle, "default");
        setupWhiteboard(mWhiteboard);
        mWhiteboardMap = new HashMap<>();
        // The key matches the id passed to the constructor above, so switchWhiteboard("default")
        // finds this instance.
        mWhiteboardMap.put("default", mWhiteboard);
        mAnnotationMgr = new PanoAnnotationMgrImpl(mNativeHandle);
        mAudioMixingMgr = new RtcAudioMixingMgrImpl(mNativeHandle);
        mNetworkMgr = new RtcNetworkMgrImpl(mNativeHandle);
        mExAudioRecorder = new ExternalAudioRecorderImpl(mNativeHandle);
        mExAudioPlayer = new ExternalAudioPlayerImpl(mNativeHandle);
        mVideoStreamMgr = new RtcVideoStreamMgrImpl(mNativeHandle);
        mVideoDeviceMgr = new RtcVideoDeviceMgrImpl(mNativeHandle);


        // This engine is the observer, so connectivity changes reach onNetworkChanged and then
        // native code.
        setupNetworkChangeReceiver(context);

        // Uses the shared EGL context that getRtcAndroidConfig placed in the config, the same one
        // handed to the hardware codec factories.
        mCaptureFrameObserver = new CocoCaptureFrameObserver(rtcAndroidConfig.getEglSharedContext());
        // Binds the filter to the capture device currently reported for stream 0.
        setDefaultVideoCapturerFilter(mCaptureFrameObserver);
    }

    /**
     * Detaches the capture filter and stats observer before releasing the observer and destroying
     * the native engine; after this the handle is 0 and the sub-manager fields are null.
     */
    public void doDestroy() {

        // Reads mVideoStreamMgr, so it must run before that field is cleared below.
        setDefaultVideoCapturerFilter(null);

        setMediaStatsObserver(mNativeHandle, null);

        if (mCaptureFrameObserver != null) {
            mCaptureFrameObserver.release();
            mCaptureFrameObserver = null;
        }

        // Every whiteboard, including "default", is destroyed and the map emptied.
        for (RtcWhiteboardImpl wb : mWhiteboardMap.values()) {
            wb.destroy();
        }
        mWhiteboardMap.clear();

        // Handle is zeroed right after native destroy so later reads see 0 rather than a freed
        // pointer.
        destroyRtcEngine(mNativeHandle);
        mNativeHandle = 0;

        RtcVideoStreamMgrImpl vsm = mVideoStreamMgr;
        vsm.removeAllLocalProxyRenders();
        vsm.removeAllRemoteProxyRenders();

        releaseAudioDeviceManager();

        mWhiteboard = null;
        mAudioMixingMgr = null;
        mNetworkMgr = null;
        mExAudioRecorder = null;
        mExAudioPlayer = null;
        mVideoStreamMgr = null;
        mVideoDeviceMgr = null;

        // Unregisters the receiver that setupNetworkChangeReceiver registered on the context
        // passed to doInitialize.
        if (mNetworkChangeReceiver != null) {
            GlobalRef.applicationContext.unregisterReceiver(mNetworkChangeReceiver);
        }

        // Stats handler is stopped last, after it was unregistered from native code above.
        mStatsHandler.stop();
    }

    /**
     * Listens for the platform connectivity-change broadcast; NetworkChangeReceiver reports to
     * this engine's onNetworkChanged.
     */
    private void setupNetworkChangeReceiver(Context context) {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.setPriority(100);

        mNetworkChangeReceiver = new NetworkChangeReceiver(context);
        mNetworkChangeReceiver.setNetworkChangeObserver(this);

        context.registerReceiver(mNetworkChangeReceiver, intentFilter);
    }

    /**
     * Picks the external cache dir when it exists and the write-external-storage permission is not
     * denied (-1 is PackageManager.PERMISSION_DENIED), otherwise the internal cache dir, then
     * appends a fixed subdirectory.
     */
    private void setupDefaultCachePath(Context context) {

        File dir = context.getExternalCacheDir();
        String path = "";
        if (dir != null && -1 != context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName())) {
            path = dir.getAbsolutePath();
        } else {
            path = context.getCacheDir().getAbsolutePath();
        }

        if (path != null) {
            mCachePath = path + "/mango";
            File f = new File(mCachePath);
            boolean success = true;
            if (!f.exists()) {
                // mkdir creates only the last level, so the chosen cache dir itself must exist; an
                // existing subdirectory counts as success.
                success = f.mkdir();
            }

            if (!success) {
                PLogger.w(TAG, "RtcEngine.setupDefaultCachePath mkdir failed");
                // null marks that no cache path is available; setupWhiteboard checks for it.
                mCachePath = null;
            }
        } else {
            PLogger.w(TAG, "RtcEngine.setupDefaultCachePath get path failed");
        }
    }

    /**
     * Gives each whiteboard the shared file cache path, or only logs when mCachePath is null.
     */
    private void setupWhiteboard(RtcWhiteboardImpl wb) {
        if (mCachePath != null) {
            wb.setFileCachePath(mCachePath);
        } else {
            PLogger.w(TAG, "RtcEngine.setupWhiteboard cache path is null");
        }
    }

    /**
     * Stream 0 is the local camera stream; startVideo and startPreview read the proxy render from
     * this slot and fail with InvalidState if it was never set.
     */
    @Override
    public QResult setLocalVideoRender(IVideoRender render) {   
        return mVideoStreamMgr.setLocalVideoRender(0, render);
    }

    /**
     * Sets the render for the remote user's stream 0; subscribeVideo later reads this proxy
     * render.
     */
    @Override
    public QResult setRemoteVideoRender(long userId, IVideoRender render) {
        return mVideoStreamMgr.setRemoteVideoRender(userId, 0, render);
    }

    /**
     * Reuses one proxy render for all screen shares. On reuse the previous target's touch listener
     * is removed so gestures stop acting on the old view. Always returns OK, and a null render
     * clears the target.
     */
    @Override
    public QResult setRemoteScreenRender(long userId, IVideoRender render) {
        if (mRemoteScreenRender == null) {
            mRemoteScreenRender = mVideoStreamMgr.createProxyRender();
        }
        else {
            // getTarget() must be an RtcView or null here, or the cast throws.
            RtcView view = (RtcView) mRemoteScreenRender.getTarget();
            if (view != null) {
                view.setRtcTouchListener(null);
            }
        }

        if (render != null) {
            // Both the user render and the proxy get aspect-adjust scaling.
            render.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_ADJUST);
        }

        mRemoteScreenRender.setTarget(render);
        mRemoteScreenRender.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_ADJUST);
        mRemoteScreenUserId = userId;
        return QResult.OK;
    }

    /**
     * Rebuilds the native engine only when the audio scenario differs from the one it was created
     * with; for example, built with scenario 0 and initialized with 1, the old engine is destroyed
     * and doInitialize runs again. Then it refreshes the network type, fills RtcEngineConfigImpl
     * and calls native init with this engine as callback.
     */
    public QResult initialize(RtcEngineConfig rtcEngineConfig) {

        if (rtcEngineConfig.audioScenario != mAudioScenario) {
            destroyRtcEngine(mNativeHandle);
            mAudioScenario = rtcEngineConfig.audioScenario;
            final Context context = rtcEngineConfig.context.getApplicationContext();
            final RtcAndroidConfig rtcAndroidConfig = getRtcAndroidConfig(mDocshow);
            rtcAndroidConfig.setAudioScenario(rtcEngineConfig.audioScenario);
            doInitialize(context, rtcAndroidConfig);
        }

        // Pushes the current connectivity type to native code before init.
        updateNetworkType(NetworkUtils.getConnectivityStatus(GlobalRef.applicationContext).getValue());

        // server must be non-null; an empty one falls back to the default server.
        String server = rtcEngineConfig.server.isEmpty() ? kPanoServer : rtcEngineConfig.server;
        mUserAudioAecType = rtcEngineConfig.audioAecType;
        if (rtcEngineConfig.videoCodecHwAcceleration) {
            mUserVideoHwEncoderFlag = true;
            mUserVideoHwDecoderFlag = true;
        }

        RtcEngineConfigImpl engineConfigImpl = new RtcEngineConfigImpl();
        engineConfigImpl.setAppId(rtcEngineConfig.appId);
        engineConfigImpl.setServerURI(server);
        engineConfigImpl.setVideoHWEncode(mUserVideoHwEncoderFlag);
        engineConfigImpl.setVideoHWDecode(mUserVideoHwDecoderFlag);
        // User echo mode is mapped through toRTCAudioAecType; values other than Off and Software
        // become default.
        engineConfigImpl.setAudioAecType(toRTCAudioAecType(mUserAudioAecType).getValue());
        engineConfigImpl.setAudioScenario(rtcEngineConfig.audioScenario);
        // Stored before native init so callbacks raised during or after init reach the caller.
        mCallback = rtcEngineConfig.callback;
        int errorCode = initRtcEngine(mNativeHandle, engineConfigImpl, this);

        return QResult.valueOf(errorCode);
    }

    /**
     * Checks inputs in order: non-empty token and channel, a user name without '/' or '\', then
     * not already joined. channelConfig must be non-null because its fields are read directly.
     */
    @Override
    public QResult joinChannel(String meetingToken, String channel, long userId,
            RtcChannelConfig channelConfig) {
        // The logger is set up again on each join attempt.
        PLogger.initLogger(GlobalRef.applicationContext);

        if (meetingToken == null || meetingToken.isEmpty() || channel == null
                || channel.isEmpty()) {
            PLogger.e(TAG, "RtcEngine.joinChannel, token/channelId is empty");
            return QResult.InvalidArgs;
        }

        channel = channel.trim();
        if (channelConfig.userName != null) {
            if (channelConfig.userName.contains("/") || channelConfig.userName.contains("\\")) {
                PLogger.e(TAG, "RtcEngine.joinChannel, invalid userName: " + channelConfig.userName);
                return QResult.InvalidArgs;
            }
        }

        // mChannelJoined turns true only on a confirmed join, so this guard tracks confirmed joins
        // rather than pending ones.
        if (mChannelJoined) {
            return QResult.InvalidState;
        }

        PLogger.i(TAG, "joinChannel, manu=" + Build.MANUFACTURER
                + ", model=" + Build.MODEL
                + ", product=" + Build.PRODUCT
                + ", board=" + Build.BOARD
                + ", sdkver=" + android.os.Build.VERSION.SDK_INT
                + ", relver=" + android.os.Build.VERSION.RELEASE);

        mLocalUserId = userId;
        mChannelConfig.setToken(meetingToken);
        mChannelConfig.setUserName(channelConfig.userName);
        mChannelConfig.setMode_1v1(channelConfig.mode_1v1);
        mChannelConfig.setServiceFlags(channelConfig.serviceFlags);
        mChannelConfig.setSubscribeAudioAll(channelConfig.subscribeAudioAll);

        updateNetworkType(
                NetworkUtils.getConnectivityStatus(GlobalRef.applicationContext).getValue());

        // The trimmed channel goes in as doJoinChannel's first argument; the meeting token travels
        // inside mChannelConfig.
        return doJoinChannel(channel, userId);
    }

    /**
     * Closes, but does not destroy, every whiteboard so the instances stay in the map for the next
     * channel; then it leaves natively, clears streams, stops audio routing and clears the joined
     * flag whatever the native result.
     */
    @Override
    public QResult leaveChannel() {

        for (RtcWhiteboardImpl wb : mWhiteboardMap.values()) {
            wb.close();
        }

        int err = leaveChannel(mNativeHandle);
        if (mVideoStreamMgr != null) {
            mVideoStreamMgr.clear();
        }

        if (mAudioDeviceManager != null) {
            mAudioDeviceManager.stop();
        }

        mChannelJoined = false;
        return QResult.valueOf(err);
    }

    @Override
    public QResult startAudio() {
        // Audio and mute calls here are direct native passthroughs whose int result becomes a
        // QResult.
        int err = startAudio(mNativeHandle);
        return QResult.valueOf(err);
    }

    @Override
    public QResult stopAudio() {
        int err = stopAudio(mNativeHandle);
        return QResult.valueOf(err);
    }

    /**
     * Records the requested facing first, then starts capture into the stream 0 proxy render. On
     * OK it stores the Camera2 id on stream 0, notifies the stream manager and re-installs the
     * capture filter on stream 0's device. Without a local render it returns InvalidState.
     */
    @Override
    public QResult startVideo(Constants.VideoProfileType profileType, boolean front) {
        mLocalFrontCamera = front;

        int err = QResult.OK.getValue();
        ProxyVideoRender render = mVideoStreamMgr.getLocalProxyRender(0);
        if (render != null) {

        	// Calling off the UI thread is only logged; the call still proceeds.
        	if(!ThreadUtils.runningOnUiThread()){
        		PLogger.w(TAG, "RtcEngine.startVideo, not on main thread");
        	}

            err = startVideo(mNativeHandle, render, profileType.getValue(), front);
            if (err == QResult.OK.getValue()) {
                StreamInfo streamInfo = mVideoStreamMgr.getStream(0);
                // Stream 0 info exists only after doJoinChannel succeeded, so before joining the
                // camera id and start notification are skipped.
                if (streamInfo != null) {
                    streamInfo.cameraId = getCameraId(front);
                    mVideoStreamMgr.onLocalVideoStreamStarted(streamInfo.streamId, profileType);
                }
                // Re-applied so the filter is bound to whatever capture device stream 0 reports
                // after starting.
                setDefaultVideoCapturerFilter(mCaptureFrameObserver);
            }
        } else {
            err = QResult.InvalidState.getValue();
        }

        return QResult.valueOf(err);
    }
    @Override
    public QResult startVideo(boolean front, RtcVideoConfig config) {
        // Dereferences the stream 0 proxy without a check, so setLocalVideoRender must have been
        // called before this overload.
        mVideoStreamMgr.getLocalProxyRender(0).setDeviceMirror(config.sourceMirror);
        return startVideo(config.profileType, front);
    }
    /**
     * Removes the local proxy render and marks stream 0 stopped regardless of the native result,
     * so the next startVideo needs setLocalVideoRender again.
     */
    @Override
    public QResult stopVideo() {
        int err = stopVideo(mNativeHandle);
        QResult qr = QResult.valueOf(err);
        mVideoStreamMgr.removeLocalProxyRender(0);
        mVideoStreamMgr.onLocalVideoStreamStopped(0);
        return qr;
    }

    /**
     * Same render requirement as startVideo, but no stream bookkeeping or filter update is done.
     */
    @Override
    public QResult startPreview(Constants.VideoProfileType profileType, boolean front) {
        int err = QResult.OK.getValue();

        ProxyVideoRender render = mVideoStreamMgr.getLocalProxyRender(0);
        if (render != null) {
        	if(!ThreadUtils.runningOnUiThread()){
        	    PLogger.w(TAG, "RtcEngine.startPreview, not on main thread");
        	}

            err = startPreview(mNativeHandle, render, profileType.getValue(), front);
        } else {
            err = QResult.InvalidState.getValue();
        }

        return QResult.valueOf(err);
    }

    /**
     * Flips the stored facing before the native call and regardless of its result, then refreshes
     * stream 0's camera id and re-binds the capture filter.
     */
    @Override
    public QResult switchCamera() {
        mLocalFrontCamera = !mLocalFrontCamera;
        int err = switchCamera(mNativeHandle);
        StreamInfo streamInfo = mVideoStreamMgr.getStream(0);
        if (streamInfo != null){
            streamInfo.cameraId = getCameraId(mLocalFrontCamera);
        }

        setDefaultVideoCapturerFilter(mCaptureFrameObserver);
        return QResult.valueOf(err);
    }

    /**
     * The proxy render is kept when stream 0 has started sending, so stopping the preview does not
     * take the render away from running video.
     */
    @Override
    public QResult stopPreview() {
        int err = stopPreview(mNativeHandle);
        StreamInfo streamInfo = mVideoStreamMgr.getStream(0);
        if (streamInfo != null && !streamInfo.started) {
            mVideoStreamMgr.removeLocalProxyRender(0);
        }
        return QResult.valueOf(err);
    }

    @Override
    public QResult subscribeAudio(long userId) {
        int err = subscribeAudio(mNativeHandle, userId);
        return QResult.valueOf(err);
    }

    @Override
    public QResult unsubscribeAudio(long userId) {
        int err = unsubscribeAudio(mNativeHandle, userId);
        return QResult.valueOf(err);
    }

    /**
     * Off-UI-thread use is only logged; the remote proxy render for the user's stream 0 is handed
     * to native code.
     */
    @Override
    public QResult subscribeVideo(long userId, Constants.VideoProfileType profileType) {
        if(!ThreadUtils.runningOnUiThread()){
        	PLogger.w(TAG, "RtcEngine.subscribeVideo, not on main thread, userId=" + userId);
        }
    	
        ProxyVideoRender render = mVideoStreamMgr.getRemoteProxyRender(userId, 0);

        int err = subscribeVideo(mNativeHandle, userId, render, profileType.getValue());
        return QResult.valueOf(err);
    }

    @Override
    public QResult unsubscribeVideo(long userId) {
        int err = unsubscribeVideo(mNativeHandle, userId);
        // The remote proxy is removed after the native call whatever its result.
        mVideoStreamMgr.removeRemoteProxyRender(userId, 0);
        return QResult.valueOf(err);
    }

    @Override
    public QResult muteAudio() {
        int err = muteAudio(mNativeHandle);
        return QResult.valueOf(err);
    }

    @Override
    public QResult unmuteAudio() {
        int err = unmuteAudio(mNativeHandle);
        return QResult.valueOf(err);
    }

    /**
     * Stream 0 is marked muted in the stream manager only when native returns OK.
     */
    @Override
    public QResult muteVideo() {
        int err = muteVideo(mNativeHandle);
        QResult qr = QResult.valueOf(err);
        if (qr == QResult.OK) {
            mVideoStreamMgr.onLocalVideoStreamMuteState(0, true);
        }
        return qr;
    }

    @Override
    public QResult unmuteVideo() {
        int err = unmuteVideo(mNativeHandle);
        // Stream 0 is marked unmuted whatever the native call returns.
        mVideoStreamMgr.onLocalVideoStreamMuteState(0, false);
        return QResult.valueOf(err);
    }

    /**
     * Requires setRemoteScreenRender first, else InvalidState. On a successful subscribe whose
     * target is an RtcView, it installs gestures: double click toggles fit/original zoom, move
     * pans and pinch zooms; the other gestures do nothing.
     */
    @Override
    public QResult subscribeScreen(long userId) {
        if (mRemoteScreenRender != null) {
        	if(!ThreadUtils.runningOnUiThread()){
                PLogger.w(TAG, "RtcEngine.subscribeScreen, not on main thread, userId=" + userId);
        	}
        	
            int err = subscribeScreen(mNativeHandle, userId, mRemoteScreenRender);
            if (err == QResult.OK.getValue()) {
                RtcView view = (RtcView) mRemoteScreenRender.getTarget();
                if (view != null) {
                    // A new handler is built on each successful subscribe and replaces any
                    // listener already on the view.
                    GestureHandler gestureHandler = new GestureHandler(GlobalRef.applicationContext, new GestureHandler.Callback() {
                        @Override
                        public void onBegin(float x, float y) {
                        }

                        @Override
                        public void onDrag(float startX, float startY, float x, float y, float dx,
                                float dy) {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onEnd(float x, float y) {

                        }

                        @Override
                        public void onClicked(float x, float y) {

                        }

                        @Override
                        public void onDoubleClicked(float x, float y) {

                            // Toggles FIT to ORIGINAL and back; the value lives on the engine, so
                            // it carries into later subscriptions.
                            if (mPredefinedRatio == IVideoRender.ScalingRatio.SCALE_RATIO_FIT) {
                                mPredefinedRatio = IVideoRender.ScalingRatio.SCALE_RATIO_ORIGINAL;
                            } else {
                                mPredefinedRatio = IVideoRender.ScalingRatio.SCALE_RATIO_FIT;
                            }
                            view.setScalingRatio(mPredefinedRatio);
                        }

                        @Override
                        public void onRightClicked(float x, float y) {

                        }

                        @Override
                        public void onScroll(float startX, float startY, float x, float y, float dx,
                                float dy) {


                        }

                        @Override
                        public void onMove(float startX, float startY, float x, float y, float dx,
                                float dy) {
                            // Passes the current pointer position, truncated to int, rather than
                            // the dx/dy deltas.
                            view.setMovingDistance((int) x, (int) y);
                        }

                        @Override
                        public void onScale(float scale, float focusX, float focusY, float spanX, float spanY) {
                            // Focus point is truncated to int pixels before zooming around it.
                            view.setScalingRatioWithFocus(scale, (int) focusX, (int) focusY);
                        }
                    });

                    view.setRtcTouchListener((v, event) -> {
                        // Returns the handler's result, which tells the view whether the event was
                        // consumed.
                        return gestureHandler.handleEvent(event);
                    });
                }
            }

            return QResult.valueOf(err);
        } else {
            PLogger.w(TAG, "RtcEngine.subscribeScreen, render is not set, userId=" + userId);
            return QResult.InvalidState;
        }
    }

    /**
     * Detaches the gesture listener, unsubscribes natively and drops the proxy, so subscribeScreen
     * returns InvalidState until setRemoteScreenRender is called again.
     */
    @Override
    public QResult unsubscribeScreen(long userId) {

        if (mRemoteScreenRender != null ) {
            RtcView view = (RtcView) mRemoteScreenRender.getTarget();
            if (view != null) {
                view.setRtcTouchListener(null);
            }
        }
        int err = unsubscribeScreen(mNativeHandle, userId);
        mRemoteScreenRender = null;


        return QResult.valueOf(err);
    }

    @Override
    public QResult setLoudspeakerStatus(boolean enable) {
        // Enabling maps to device 0 and disabling to device 2; isLoudspeakerOn checks for
        // selection 0. The call always reports OK.
        int device = enable ? 0 : 2;
        mAudioDeviceManager.setDefaultAudioDevice(device);
        return QResult.OK;
    }

    @Override
    public boolean isLoudspeakerOn() {
        return mAudioDeviceManager.getSelectedAudioDevice() == 0;
    }

    @Override
    public QResult setMicrophoneMuteStatus(boolean mute) {
        // Device volume and level getters and setters below are plain native passthroughs on the
        // current handle.
        int err = setMicrophoneMuteStatus(mNativeHandle, mute);
        return QResult.valueOf(err);
    }

    @Override
    public QResult setRecordDeviceVolume(int volume) {
        int err = setRecordDeviceVolume(mNativeHandle, volume);
        return QResult.valueOf(err);
    }

    @Override
    public int getRecordDeviceVolume() {
        return getRecordDeviceVolume(mNativeHandle);
    }

    @Override
    public QResult setPlayoutDeviceVolume(int volume) {
        int err = setPlayoutDeviceVolume(mNativeHandle, volume);
        return QResult.valueOf(err);
    }

    @Override
    public int getPlayoutDeviceVolume() {
        return getPlayoutDeviceVolume(mNativeHandle);
    }

    @Override
    public int getRecordingLevel() {
        return getRecordingLevel(mNativeHandle);
    }

    @Override
    public int getPlayoutLevel() {
        return getPlayoutLevel(mNativeHandle);
    }

    @Override
    public QResult setMediaStatsObserver(RtcMediaStatsObserver observer) {
        // Only swaps the observer inside mStatsHandler, which stays registered natively; always
        // OK.
        mStatsHandler.setMediaStatsObserver(observer);
        return QResult.OK;
    }

    @Override
    public QResult setAudioIndication(RtcAudioIndication audioIndication) {
        // Native code receives this engine, or null to turn indications off, and the user object
        // is stored for onUserAudioLevel to forward to.
        RtcAudioIndication ind = (audioIndication != null) ? this : null;
        int err = setAudioIndication(mNativeHandle, ind);
        mAudioIndocator = audioIndication;
        return QResult.valueOf(err);
    }

    /**
     * Acts only when the value changes and the capture observer exists, returning the
     * enableInternalFilter result; otherwise it returns Failed. Example: with the transform on and
     * beauty off, setFaceBeautify(true) calls enableInternalFilter(true), while
     * setFaceBeautify(false) returns Failed and changes nothing.
     */
    @Override
    public QResult setFaceBeautify(boolean enable){
        QResult ret = QResult.Failed;

        if (mCaptureFrameObserver != null &&
                (enable != mDoFaceBeauty)){

            ret = mCaptureFrameObserver.enableInternalFilter(enable || mDoBuiltinTransform);
            mCaptureFrameObserver.setDoFaceBeauty(enable);
            mDoFaceBeauty = enable;
        }

        return ret;
    }

    /**
     * Intensity reaches the observer only while beauty is on and is not stored otherwise; the
     * method returns OK either way.
     */
    @Override
    public QResult setFaceBeautifyIntensity(float intensity){
        QResult ret = QResult.OK;

        if (mCaptureFrameObserver != null && mDoFaceBeauty){
            mCaptureFrameObserver.setBeautifyIntensity(intensity);
        }

        return ret;
    }
    /**
     * Audio processor types go to native code, and the processor must be an RtcAudioExProcessor or
     * null. The texture preprocessor needs a filter and an RtcVideoTextureFilterConfig, while a
     * null processor clears it with Texture2D and no YUV. Any other combination or type returns
     * Failed.
     */
    @Override
    public QResult setMediaProcessor(Constants.MediaProcessorType processorType,
                                     Object processor,
                                     Object parameters){
        QResult result = QResult.Failed;
        switch (processorType){
            case AudioCaptureExProcessor:
            case AudioCaptureExEffectProcessor:
            case AudioRenderExProcessor:
                if (processor instanceof RtcAudioExProcessor) {

                    result = QResult.valueOf(setMediaProcessor(mNativeHandle,
                            processorType.getValue(),
                            (RtcAudioExProcessor) processor));
                } else if (processor == null) {
                    result = QResult.valueOf(setMediaProcessor(mNativeHandle,
                            processorType.getValue(),
                            null));
                }
                break;
            case VideoTexturePreprocessor:
                if (processor instanceof RtcVideoTextureFilter
                        && parameters instanceof RtcVideoTextureFilterConfig){
                    RtcVideoTextureFilter filter = (RtcVideoTextureFilter)processor;
                    RtcVideoTextureFilterConfig config = (RtcVideoTextureFilterConfig) parameters;
                    result = setExternalVideoCapturerFilter(
                            filter,
                            config.textureType,
                            config.withYuv);
                }else if(processor == null) {
                    result = setExternalVideoCapturerFilter(
                            null,
                            Constants.TextureType.Texture2D,
                            false);
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Boolean options go to native setBoolOption with the enum's value and return its result
     * directly; a non-Boolean value gives InvalidArgs. The audio profile is split into three ints,
     * the quad transform is handled on the Java side, and the remaining types return
     * NotImplemented.
     */
    @Override
    public QResult setOption(Constants.PanoOptionType option, Object value)
    {
        QResult ret = QResult.OK;
        switch (option){
            case EnableUploadDebugLogs:
                // An autoboxed Boolean from the convenience wrappers passes this check.
                if (value instanceof Boolean) {
                    return QResult.valueOf(setBoolOption(
                            mNativeHandle,
                            Constants.PanoOptionType.EnableUploadDebugLogs.getValue(),
                            (boolean) value));
                } else {
                    ret = QResult.InvalidArgs;
                }
                break;
            case PanoOptionBuiltinTransform:
                ret = QResult.NotImplemented;
                break;
            case EnableUploadDebugLogsAtFailure:
                if (value instanceof Boolean) {
                    return QResult.valueOf(setBoolOption(
                            mNativeHandle,
                            Constants.PanoOptionType.EnableUploadDebugLogsAtFailure.getValue(),
                            (boolean) value));
                } else {
                    ret = QResult.InvalidArgs;
                }
                break;
            case EnableCpuAdaption:
                if (value instanceof Boolean) {
                    return QResult.valueOf(setBoolOption(
                            mNativeHandle,
                            Constants.PanoOptionType.EnableCpuAdaption.getValue(),
                            (boolean) value));
                } else {
                    ret = QResult.InvalidArgs;
                }
                break;
            case EnableUploadAudioDump:
                if (value instanceof Boolean) {
                    return QResult.valueOf(setBoolOption(
                            mNativeHandle,
                            Constants.PanoOptionType.EnableUploadAudioDump.getValue(),
                            (boolean) value));
                } else {
                    ret = QResult.InvalidArgs;
                }
                break;

            //enable Ear-Monitoring
            case EnableAudioEarMonitoring:
                if (value instanceof Boolean) {
                    return QResult.valueOf(setBoolOption(
                            mNativeHandle,
                            Constants.PanoOptionType.EnableAudioEarMonitoring.getValue(),
                            (boolean) value));
                } else {
                    ret = QResult.InvalidArgs;
                }
                break;

            case  EnablePanoAudioProfile:
                if (value instanceof RtcAudioProfile){
                    RtcAudioProfile rtcAudioProfile = (RtcAudioProfile) value;
                    // Sample rate, channel and quality enums go to native code as their int
                    // values.
                    return QResult.valueOf(setAudioProfile(
                            mNativeHandle,
                            rtcAudioProfile.sampleRate.getValue(),
                            rtcAudioProfile.channel.getValue(),
                            rtcAudioProfile.profileQuality.getValue()));
                } else{
                    ret = QResult.InvalidArgs;
                }
                break;
            //adjust quads position
            case PanoOptionQuadTransform:
                if (value instanceof QuadTransformParams) {
                    if (mCaptureFrameObserver != null) {
                        QuadTransformParams params = (QuadTransformParams) value;
                        if (params.enable != mDoBuiltinTransform) {
                            mCaptureFrameObserver.enableInternalFilter(params.enable || mDoFaceBeauty);
                            mCaptureFrameObserver.setDoBuiltinTransform(params.enable);
                            mDoBuiltinTransform = params.enable;
                        }

                        if (mDoBuiltinTransform) {
                            // Reset and mirror flags are passed through unchanged with the corner
                            // deltas.
                            boolean bReset = params.bReset;
                            boolean bMirror = params.bMirror;
                            float xTL = 0, yTL = 0;
                            float xTR = 0, yTR = 0;
                            float xBL = 0, yBL = 0;
                            float xBR = 0, yBR = 0;
                            //top-left
                            if (params.index.getValue() == Constants.QuadIndex.TopLeft.getValue()) {
                                xTL = params.xDeltaAxis;
                                yTL = params.yDeltaAxis;
                            }
                            //top-right
                            else if (params.index.getValue() == Constants.QuadIndex.TopRight.getValue()) {
                                xTR = params.xDeltaAxis;
                                yTR = params.yDeltaAxis;
                            }
                            //bottom-left
                            else if (params.index.getValue() == Constants.QuadIndex.BottomLeft.getValue()) {
                                xBL = params.xDeltaAxis;
                                yBL = params.yDeltaAxis;
                            }
                            //bottom-right
                            else if (params.index.getValue() == Constants.QuadIndex.BottomRight.getValue()) {
                                xBR = params.xDeltaAxis;
                                yBR = params.yDeltaAxis;
                            }

                            mCaptureFrameObserver.setBuiltinTransformParameters(bReset, bMirror,
                                    xTL, yTL,
                                    xTR, yTR,
                                    xBL, yBL,
                                    xBR, yBR);
                        }
                    }
                    // OK is returned even when no capture observer exists and nothing was applied.
                    ret = QResult.OK;
                }else {
                    ret = QResult.InvalidArgs;
                }
                break;
            default:
                ret = QResult.NotImplemented;
                break;
        }

        return ret;
    }

    /**
     * option must be non-null; its format enum value and mirror flag go to native code with the
     * file name.
     */
    @Override
    public QResult snapshotVideo(String fileName, long userId, RtcSnapshotVideoOption option) {

        int err = snapshotVideo(mNativeHandle, fileName, userId, option.format.getValue(), option.mirror);
        return QResult.valueOf(err);
    }

    /**
     * Writes to a "data" folder under external files when that folder exists and the write
     * permission is not denied, otherwise to the app-private "data" dir; the dump file name is
     * fixed, so every call uses the same path.
     */
    @Override
    public QResult startAudioDump(long userId) {
        Context context  = GlobalRef.applicationContext;
        File dir = context.getExternalFilesDir("data");
        String path = "";
        if (dir != null && -1 != context.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", context.getPackageName())) {
             path = dir.getAbsolutePath();
        } else {
            path = context.getDir("data", Context.MODE_PRIVATE).getAbsolutePath();
        }

        String filePath =  path + "/pano_audio.dump";
        return QResult.valueOf(startAudioDump(mNativeHandle, filePath, userId));
    }

    @Override
    public QResult stopAudioDump() {
        return QResult.valueOf(stopAudioDump(mNativeHandle));
    }



    @Override
    public QResult setAudioEqualization(AudioEqualizationMode mode) {
        // Equalization and reverb modes go to native code as their enum int values.
        int eqMode = mode.getValue();
        return QResult.valueOf(setAudioEqualization(mNativeHandle, eqMode));
    }

    @Override
    public QResult setAudioReverb(AudioReverbMode mode) {
        int reverbMode = mode.getValue();
        return QResult.valueOf(setAudioReverb(mNativeHandle, reverbMode));
    }

    @Override
    public QResult setAudioEarMonitoring(boolean enable)
    {
        // Routed through setOption so it shares the Boolean handling there.
        return setOption(Constants.PanoOptionType.EnableAudioEarMonitoring, enable);
    }

    @Override
    public QResult setVideoFrameRate(Constants.VideoFrameRateType frameRate) {
        int fps = frameRate.getValue();
        return QResult.valueOf(setVideoFrameRate(mNativeHandle, fps));
    }

    /**
     * Not part of the overridden API; it forwards the codec enum value to native code.
     */
    public QResult setVideoCodecType(Constants.VideoCodecType codecType) {
        int type = codecType.getValue();
        return QResult.valueOf(setVideoCodecType(mNativeHandle, type));
    }

    @Override
    public QResult enableUploadDebugLogs(boolean enabled) {
        return setOption(Constants.PanoOptionType.EnableUploadDebugLogs, enabled);
    }

    @Override
    public QResult enableUploadAudioDump(boolean enabled) {
        return setOption(Constants.PanoOptionType.EnableUploadAudioDump, enabled);
    }

    @Override
    public QResult sendFeedback(FeedbackInfo info) {
        // info must be non-null; its feedback type goes to native code as an int along with the
        // text fields and upload flag.
        return QResult.valueOf(sendFeedback(mNativeHandle, info.type.getValue(), info.productName, info.description, info.contact, info.extraInfo, info.uploadLogs));
    }

    @Override
    public String getSdkVersion() {
        return mSdkVersion;
    }

    @Override
    public long getNativeHandle() {
        return mNativeHandle;
    }

    @Override
    public RtcWhiteboard getWhiteboard() {
        return mWhiteboard;
    }

    /**
     * Switches natively first and changes mWhiteboard only on OK. An unseen id gets a new instance
     * with the cache path, stored for reuse; for example, switching to "b" twice creates one
     * instance, and switching back to "default" returns the original.
     */
    @Override
    public QResult switchWhiteboard(String id) {
        int err = switchWhiteboard(mNativeHandle, id);
        QResult qr = QResult.valueOf(err);
        if (qr != QResult.OK) {
            return qr;
        }

        mWhiteboard = mWhiteboardMap.get(id);
        if (mWhiteboard == null) {
            mWhiteboard = new RtcWhiteboardImpl(mNativeHandle, id);
            setupWhiteboard(mWhiteboard);
            mWhiteboardMap.put(id, mWhiteboard);
        }
        return QResult.OK;
    }

    @Override
    public PanoAnnotationManager getAnnotationMgr() {
        return mAnnotationMgr;
    }

    @Override
    public RtcAudioMixingMgr  getAudioMixingMgr() {
        return mAudioMixingMgr;
    }

    @Override
    public RtcNetworkManager getNetworkManager() {
        return mNetworkMgr;
    }

    @Override
    public RtcExternalAudioRecorder getExternalAudioRecorder() {
        return mExAudioRecorder;
    }

    @Override
    public RtcExternalAudioPlayer getExternalAudioPlayer() {
        return mExAudioPlayer;
    }

    @Override
    public RtcVideoStreamManager getVideoStreamManager() {
        return mVideoStreamMgr;
    }

    @Override
    public RtcVideoDeviceManager getVideoDeviceManager() { return mVideoDeviceMgr; }

    /**
     * Byte-array message to one user or to all; the result code is mapped directly.
     */
    public QResult sendMessage(long userId, byte[] message) {
        int err = sendMessage(mNativeHandle, userId, message);
        return QResult.valueOf(err);
    }

    public QResult broadcastMessage(byte[] message) {
        int err = broadcastMessage(mNativeHandle, message);
        return QResult.valueOf(err);
    }

    /**
     * The first parameter receives the channel id from joinChannel. On OK it starts audio routing
     * with the stored audio mode and registers stream 0, which the video methods later read. On
     * failure it runs onChannelJoinConfirm itself, so the caller is told and native state is
     * reset. A successful join waits for the native confirm.
     */
    private QResult doJoinChannel(String token, long userId) {
        int err = joinChannel(mNativeHandle, token, userId, mChannelConfig);
        QResult result = QResult.valueOf(err);
        if (result == QResult.OK) {
            if (mAudioDeviceManager != null) {
                mAudioDeviceManager.start(0, false, this, mDocshow.getAudioMode());
            }
            StreamInfo streamInfo = new StreamInfo();
            streamInfo.streamId = 0;
            mVideoStreamMgr.addStream(streamInfo.streamId, streamInfo);
        }
        else {
            onChannelJoinConfirm(err);
        }
        return result;
    }

    /**
     * Stops audio routing and drops the manager; later calls that use mAudioDeviceManager check it
     * for null where shown.
     */
    private void releaseAudioDeviceManager(){
        if(mAudioDeviceManager != null){
            mAudioDeviceManager.stop();
            mAudioDeviceManager = null;
        }
    }

    /**
     * Merges server JSON into mDocshow. Each present key whose value differs is saved and may set
     * changed; if anything changed, the settings are stored and a rebuilt config is pushed to
     * native code. A JSONException ends parsing, keeping the earlier in-memory updates without
     * storing them. Example: only nsType differing sets changed, and the settings are stored and
     * pushed.
     */
    private void parseDocshowSettings(String jsonStr) {
        boolean changed = false;
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("audio")) {
                JSONObject audio = jsonObj.getJSONObject("audio");
                if (audio.has("aecType")) {
                    int aecType = audio.getInt("aecType");
                    if (aecType != mDocshow.getAudioAecType()) {
                        // An echo-type change counts only when the user left it at Default, since
                        // otherwise getRtcAndroidConfig overrides it with the user's choice; the
                        // new value is saved either way.
                        changed = (mUserAudioAecType == Constants.AudioAecType.Default);
                        mDocshow.setAudioAecType(aecType);
                    }
                }
                if (audio.has("sAecType")) {
                    int sAecType = audio.getInt("sAecType");
                    if (sAecType != mDocshow.getAudioSoftAecType()) {
                        mDocshow.setAudioSoftAecType(sAecType);
                        changed = true;
                    }
                }
                if (audio.has("agcType")) {
                    int agcType = audio.getInt("agcType");
                    if (agcType != mDocshow.getAudioAgcType()) {
                        mDocshow.setAudioAgcType(agcType);
                        changed = true;
                    }
                }
                if (audio.has("nsType")) {
                    int nsType = audio.getInt("nsType");
                    if (nsType != mDocshow.getAudioNsType()) {
                        mDocshow.setAudioNsType(nsType);
                        changed = true;
                    }
                }
                if (audio.has("nsLvl")) {
                    int nsLevel = audio.getInt("nsLvl");
                    if (nsLevel != mDocshow.getAudioNsLevel()) {
                        mDocshow.setAudioNsLevel(nsLevel);
                        changed = true;
                    }
                }
                if (audio.has("audioMode")) {
                    int audioMode = audio.getInt("audioMode");
                    if (audioMode != mDocshow.getAudioMode()) {
                        mDocshow.setAudioMode(audioMode);
                        // Audio mode also goes straight to the audio device manager, not only into
                        // the stored settings.
                        mAudioDeviceManager.setAudioMode(audioMode);
                        changed = true;
                    }
                }
                if (audio.has("capType")) {
                    int capDev = audio.getInt("capType");
                    if (capDev != mDocshow.getAudioSource()) {
                        mDocshow.setAudioSource(capDev);
                        changed = true;
                    }
                }
                if (audio.has("plyType")) {
                    int playDev = audio.getInt("plyType");
                    if (playDev != mDocshow.getAudioStream()) {
                        mDocshow.setAudioStream(playDev);
                        changed = true;
                    }
                }
                if (audio.has("ioAPI")) {
                    int ioAPI = audio.getInt("ioAPI");
                    if (ioAPI != mDocshow.getAudioLayer()) {
                        mDocshow.setAudioLayer(ioAPI);
                        changed = true;
                    }
                }
                if (audio.has("nearNG")) {
                    int nearNG = audio.getInt("nearNG");
                    if (nearNG != mDocshow.getAudioNearNG()) {
                        mDocshow.setAudioNearNG(nearNG);
                        changed = true;
                    }
                }
                if (audio.has("farNG")) {
                    int farNG = audio.getInt("farNG");
                    if (farNG != mDocshow.getAudioFarNG()) {
                        mDocshow.setAudioFarNG(farNG);
                        changed = true;
                    }
                }
                if (audio.has("nearPreG")) {
                    // JSON doubles are narrowed to float before comparing with the stored gain.
                    float nearPreG = ((float) audio.getDouble("nearPreG"));
                    if (nearPreG != mDocshow.getAudioNearPreG()) {
                        mDocshow.setAudioNearPreG(nearPreG);
                        changed = true;
                    }
                }
                if (audio.has("farPreG")) {
                    float farPreG = ((float) audio.getDouble("farPreG"));
                    if (farPreG != mDocshow.getAudioFarPreG()) {
                        mDocshow.setAudioFarPreG(farPreG);
                        changed = true;
                    }
                }
            }
            if (jsonObj.has("video")) {
                JSONObject video = jsonObj.getJSONObject("video");
                // Any new string is stored, but only "true" or "false" that differs from the
                // user's flag marks a change; for example, user flag true and server "false"
                // triggers a config update. getRtcAndroidConfig only acts on "false".
                if (video.has("hw.h264.encoder")) {
                    String encoderFlag = video.getString("hw.h264.encoder");
                    String oldFlag = mDocshow.getVideoHwEncoderFlag();
                    if (!encoderFlag.equals(oldFlag)) {
                        if (encoderFlag.equals("true") || encoderFlag.equals("false")) {
                            boolean newFlag = encoderFlag.equals("true");
                            if (newFlag != mUserVideoHwEncoderFlag) {
                                changed = true;
                            }
                        }

                        mDocshow.setVideoHwEncoderFlag(encoderFlag);
                    }
                }
                if (video.has("hw.h264.decoder")) {
                    String decoderFlag = video.getString("hw.h264.decoder");
                    String oldFlag = mDocshow.getVideoHwDecoderFlag();
                    if (!decoderFlag.equals(oldFlag)) {
                        if (decoderFlag.equals("true") || decoderFlag.equals("false")) {
                            boolean newFlag = decoderFlag.equals("true");
                            if (newFlag != mUserVideoHwDecoderFlag) {
                                changed = true;
                            }
                        }

                        mDocshow.setVideoHwDecoderFlag(decoderFlag);
                    }
                }
                // AV1 encoder, decoder, CPU frequency and core settings follow the same compare,
                // store and mark pattern.
                if(video.has("av1Enc")) {
                    int av1Enc = video.getInt("av1Enc");
                    if(av1Enc != mDocshow.getAv1EncoderSetting()) {
                        mDocshow.setAv1EncoderSetting(av1Enc);
                        changed=true;
                    }
                }
                if(video.has("av1Dec")) {
                    int av1Dec = video.getInt("av1Dec");
                    if(av1Dec != mDocshow.getAv1DecoderSetting()) {
                        mDocshow.setAv1DecoderSetting(av1Dec);
                        changed=true;
                    }
                }
                if(video.has("av1Freq")) {
                    int av1Freq = video.getInt("av1Freq");
                    if(av1Freq != mDocshow.getAv1CpuFreq()) {
                        mDocshow.setAv1CpuFreq(av1Freq);
                        changed=true;
                    }
                }
                if(video.has("av1Cores")) {
                    int av1Cores = video.getInt("av1Cores");
                    if(av1Cores != mDocshow.getAv1CpuCores()) {
                        mDocshow.setAv1CpuCores(av1Cores);
                        changed=true;
                    }
                }

            }
            if (changed) {
                mDocshow.store();
                // The rebuilt config also reflects the current user echo and hardware flags.
                updateAndroidConfig(mNativeHandle, getRtcAndroidConfig(mDocshow));
            }
        } catch (JSONException je) {
            return;
        }
    }
    /**
     * Builds the native config. A non-default user echo type is set on a new DocshowSettings built
     * from the one passed in, so the passed object's setter is never called. Hardware codecs start
     * from the user's flags, a DocshowSettings value of "false" turns them off, and a factory is
     * added only if the device has that H.264 hardware codec.
     */
    private RtcAndroidConfig getRtcAndroidConfig(DocshowSettings docShowSettings){
        final RtcAndroidConfig rtcAndroidConfig = new RtcAndroidConfig();

        if(mUserAudioAecType != Constants.AudioAecType.Default){
            docShowSettings = new DocshowSettings(docShowSettings);
            docShowSettings.setAudioAecType(toRTCAudioAecType(
                    mUserAudioAecType).getValue());
        }
        rtcAndroidConfig.setContext(GlobalRef.applicationContext);

        // The same shared EGL context goes to the config, both codec factories and, via
        // doInitialize, the capture observer.
        EglBase.Context sharedContext = EglSharedContextHelper.getEglSharedContext();
        rtcAndroidConfig.setEglSharedContext(sharedContext);

        String docshowEncodeHw = docShowSettings.getVideoHwEncoderFlag();
        String docshowDecodeHw = docShowSettings.getVideoHwDecoderFlag();

        //default: use user's hw flag
        boolean encodeHwFlag = mUserVideoHwEncoderFlag;
        boolean decodeHwFlag = mUserVideoHwDecoderFlag;
        // A DocshowSettings value can only turn hardware off; "true" cannot enable it when the
        // user flag is false.
        if (docshowEncodeHw.equals("false")){
            encodeHwFlag = false;
        }

        if (docshowDecodeHw.equals("false")){
            decodeHwFlag = false;
        }

        //encoder
        boolean hasEncoder = (encodeHwFlag && VideoHwHelper.hasH264HwEncoder());
        if(hasEncoder){
            DefaultVideoEncoderFactory defaultVideoEncoderFactory = new DefaultVideoEncoderFactory(sharedContext, false, rtcAndroidConfig.isEnableH264HighProfile());
            rtcAndroidConfig.setEncoderFactory(defaultVideoEncoderFactory);
        }

        boolean hasDecoder = (decodeHwFlag && VideoHwHelper.hasH264HwDecoder());
        if(hasDecoder){
            rtcAndroidConfig.setDecoderFactory(new DefaultVideoDecoderFactory(sharedContext));
        }

        // Example: user flags true, device with an H.264 hardware encoder but no decoder gives an
        // encoder factory only, and acceleration is reported true.
        boolean hwAcceleration = hasEncoder || hasDecoder;
        rtcAndroidConfig.setVideoCodecHwAcceleration(hwAcceleration);
        rtcAndroidConfig.setUniqueID(DeviceUuid.getDeviceID(GlobalRef.applicationContext));
        rtcAndroidConfig.setDocshowSettings(docShowSettings);

        return rtcAndroidConfig;
    }

    /**
     * Maps Off and Software to their native values; Default and any other mode map to
     * kAudioAecDefault.
     */
    RTCAudioAecType toRTCAudioAecType(Constants.AudioAecType aecType){
        RTCAudioAecType rtcAudioAecType = RTCAudioAecType.kAudioAecDefault;
        switch (aecType){
            case Off:
                rtcAudioAecType = RTCAudioAecType.kAudioAecOff;
                break;
            case Software:
                rtcAudioAecType = RTCAudioAecType.kAudioAecSoftware;
                break;
            default:
                rtcAudioAecType = RTCAudioAecType.kAudioAecDefault;
                break;
        }

        return rtcAudioAecType;
    }

    /**
     * On Camera2-capable releases, returns the first camera id whose LENS_FACING matches the
     * request. Returns an empty string when there is no manager or no match, when the release is
     * older, or after a logged CameraAccessException.
     */
    private String getCameraId(boolean front) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraManager manager = (CameraManager) GlobalRef.applicationContext.getSystemService(Context.CAMERA_SERVICE);
            if (manager == null) {
                return "";
            }

            try {
                String[] cameraIdList = manager.getCameraIdList();
                for (String cameraId : cameraIdList) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (facing != null && ((facing == CameraCharacteristics.LENS_FACING_FRONT && front) || (facing == CameraCharacteristics.LENS_FACING_BACK && !front))) {
                        return cameraId;
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    //*********************** Callback Implement **************************//
    @Override
    public void onChannelJoinConfirm(int err) {
        // Sets the joined flag from the result. On failure it leaves natively so native and Java
        // agree, then informs the user. doJoinChannel also calls this on a synchronous join
        // failure.
        QResult result = QResult.valueOf(err);
        PLogger.i(TAG,
                "RtcEngine.onChannelJoinConfirm: result=" + err + ", joined=" + mChannelJoined);

        mChannelJoined = (result == QResult.OK);

        if (!mChannelJoined) {
            leaveChannel(mNativeHandle); // make sure native channel status synced with Java status
        }

        if (mCallback != null) {
            mCallback.onChannelJoinConfirm(result);
        }
    }

    /**
     * Mirrors a server-side leave: native leave, joined flag cleared and streams cleared before
     * the user is told.
     */
    @Override
    public void onChannelLeaveIndication(int err) {
        QResult result = QResult.valueOf(err);
        PLogger.i(TAG,
                "RtcEngine.onChannelLeaveIndication: result=" + err + ", joined=" + mChannelJoined);
        leaveChannel(mNativeHandle); // make sure native channel status synced with Java status
        mChannelJoined = false;


        if (mVideoStreamMgr != null) {
            mVideoStreamMgr.clear();
        }

        if (mCallback != null) {
            mCallback.onChannelLeaveIndication(result);
        }
    }

    @Override
    public void onChannelCountDown(long remain) {
        PLogger.i(TAG, "RtcEngine.onChannelCountDown: remain=" + remain);

        if (mCallback != null) {
            mCallback.onChannelCountDown(remain);
        }
    }

    @Override
    public void onUserJoinIndication(long userId, String userName) {
        if (mCallback != null) {
            mCallback.onUserJoinIndication(userId, userName);
        }
    }

    /**
     * Expelled, Disconnected and DuplicateUserID are matched by value; any other reason is
     * reported as Normal.
     */
    @Override
    public void onUserLeaveIndication(long userId, int reason) {
        if (mCallback != null) {
            UserLeaveReason userLeaveReason = UserLeaveReason.Normal;
            if (reason == UserLeaveReason.Expelled.getValue()) {
                userLeaveReason = UserLeaveReason.Expelled;
            } else if (reason == UserLeaveReason.Disconnected.getValue()) {
                userLeaveReason = UserLeaveReason.Disconnected;
            } else if (reason == UserLeaveReason.DuplicateUserID.getValue()) {
                userLeaveReason = UserLeaveReason.DuplicateUserID;
            }
            mCallback.onUserLeaveIndication(userId, userLeaveReason);
        }
    }

    @Override
    public void onUserAudioStart(long userId) {
        if (mCallback != null) {
            mCallback.onUserAudioStart(userId);
        }
    }

    @Override
    public void onUserAudioStop(long userId) {
        if (mCallback != null) {
            mCallback.onUserAudioStop(userId);
        }
    }

    @Override
    public void onUserAudioSubscribe(long userId, int err) {
        if (mCallback != null) {
            mCallback.onUserAudioSubscribe(userId, ToMediaSubscribeResult(err));
        }
    }

    /**
     * Unknown profile ints become HD720P through ToVideoProfileType.
     */
    @Override
    public void onUserVideoStart(long userId, int profileType) {
        if (mCallback != null) {
            VideoProfileType type = ToVideoProfileType(profileType);
            mCallback.onUserVideoStart(userId, type);
        }
    }

    @Override
    public void onUserVideoStop(long userId) {
        if (mCallback != null) {
            mCallback.onUserVideoStop(userId);
        }
    }

    @Override
    public void onUserVideoSubscribe(long userId, int err) {
        if (mCallback != null) {
            mCallback.onUserVideoSubscribe(userId, ToMediaSubscribeResult(err));
        }
    }

    @Override
    public void onUserAudioMute(long userId) {
        if (mCallback != null) {
            mCallback.onUserAudioMute(userId);
        }
    }

    @Override
    public void onUserAudioUnmute(long userId) {
        if (mCallback != null) {
            mCallback.onUserAudioUnmute(userId);
        }
    }

    @Override
    public void onUserVideoMute(long userId) {
        if (mCallback != null) {
            mCallback.onUserVideoMute(userId);
        }
    }

    @Override
    public void onUserVideoUnmute(long userId) {
        if (mCallback != null) {
            mCallback.onUserVideoUnmute(userId);
        }
    }

    @Override
    public void onUserScreenStart(long userId) {
        if (mCallback != null) {
            mCallback.onUserScreenStart(userId);
        }
    }

    @Override
    public void onUserScreenStop(long userId) {
        if (mCallback != null) {
            mCallback.onUserScreenStop(userId);
        }
    }

    @Override
    public void onUserScreenSubscribe(long userId, int err) {
        if (mCallback != null) {
            mCallback.onUserScreenSubscribe(userId, ToMediaSubscribeResult(err));
        }
    }

    @Override
    public void onUserScreenMute(long userId) {
        if (mCallback != null) {
            mCallback.onUserScreenMute(userId);
        }
    }

    @Override
    public void onUserScreenUnmute(long userId) {
        if (mCallback != null) {
            mCallback.onUserScreenUnmute(userId);
        }
    }

    /**
     * Incoming messages are not forwarded to the user callback.
     */
    @Override
    public void onMessage(long userId, byte[] message) {
    }

    @Override
    public void onWhiteboardAvailable() {
        PLogger.i(TAG, "RtcEngine.onWhiteboardAvailable");
        if (mCallback != null) {
            mCallback.onWhiteboardAvailable();
        }
    }

    @Override
    public void onWhiteboardUnavailable() {
        PLogger.i(TAG, "RtcEngine.onWhiteboardUnavailable");
        if (mCallback != null) {
            mCallback.onWhiteboardUnavailable();
        }
    }

    @Override
    public void onWhiteboardStart() {
        PLogger.i(TAG, "RtcEngine.onWhiteboardStart");
        if (mCallback != null) {
            mCallback.onWhiteboardStart();
        }
    }

    @Override
    public void onWhiteboardStop() {
        PLogger.i(TAG, "RtcEngine.onWhiteboardStop");
        if (mCallback != null) {
            mCallback.onWhiteboardStop();
        }
    }

    @Override
    public void onWhiteboardStart(String id) {
        PLogger.i(TAG, "RtcEngine.onWhiteboardStart " + id);
        if (mCallback != null) {
            mCallback.onWhiteboardStart(id);
        }
    }

    /**
     * After informing the user, the local instance for that id, if any, is closed but stays in the
     * map.
     */
    @Override
    public void onWhiteboardStop(String id) {
        PLogger.i(TAG, "RtcEngine.onWhiteboardStop " + id);
        if (mCallback != null) {
            mCallback.onWhiteboardStop(id);
        }

        RtcWhiteboardImpl wb = mWhiteboardMap.get(id);
        if (wb != null) {
            wb.close();
        }
    }

    @Override
    public void onFirstAudioDataReceived(long userId) {
        if (mCallback != null) {
            mCallback.onFirstAudioDataReceived(userId);
        }
    }

    @Override
    public void onFirstVideoDataReceived(long userId) {
        if (mCallback != null) {
            mCallback.onFirstVideoDataReceived(userId);
        }
    }

    @Override
    public void onFirstScreenDataReceived(long userId) {
        if (mCallback != null) {
            mCallback.onFirstScreenDataReceived(userId);
        }
    }

    @Override
    public void onFirstVideoFrameRendered(long userId) {
        if (mCallback != null) {
            mCallback.onFirstVideoFrameRendered(userId);
        }
    }

    @Override
    public void onFirstScreenFrameRendered(long userId) {
        if (mCallback != null) {
            mCallback.onFirstScreenFrameRendered(userId);
        }
    }

    /**
     * Raw type and state ints become enums, with Unknown and Inactive for unmatched values.
     */
    @Override
    public void onAudioDeviceStateChanged(String deviceGuid, int deviceType, int deviceState) {
        if (mCallback != null) {
            AudioDeviceType type = ToAudioDeviceType(deviceType);
            AudioDeviceState state = ToAudioDeviceState(deviceState);
            mCallback.onAudioDeviceStateChanged(deviceGuid, type, state);
        }
    }

    @Override
    public void onVideoDeviceStateChanged(String deviceGuid, int deviceType, int deviceState) {
        if (mCallback != null) {
            VideoDeviceType type = ToVideoDeviceType(deviceType);
            VideoDeviceState state = ToVideoDeviceState(deviceState);
            mCallback.onVideoDeviceStateChanged(deviceGuid, type, state);
        }
    }

    @Override
    public void onVideoCaptureStateChanged(String deviceGuid, int deviceState) {
        if (mCallback != null) {
            VideoCaptureState state = ToVideoCaptureState(deviceState);
            mCallback.onVideoCaptureStateChanged(deviceGuid, state);
        }
    }

    /**
     * 0 maps to Reconnecting and 1 to Success, which also restores the local video state through
     * the stream manager; 2 and any other value map to Failed.
     */
    @Override
    public void onChannelFailover(int activation) {
        PLogger.i(TAG, "RtcEngine.onChannelFailover, state=" + activation);
        if (mCallback != null) {
            FailoverState state = FailoverState.Failed;
            switch (activation) {
                case 0:
                    state = FailoverState.Reconnecting;
                    break;
                case 1:
                    state = FailoverState.Success;
                    mVideoStreamMgr.recoverLocalVideoState();
                    break;
                case 2:
                    state = FailoverState.Failed;
                    break;
            }
            mCallback.onChannelFailover(state);
        }
    }

    @Override
    public void onActiveSpeakerListUpdated(long[] activeSpeakers) {
        if (mCallback != null) {
            mCallback.onActiveSpeakerListUpdated(activeSpeakers);
        }
    }

    /**
     * 0 means Started and any other value Finished; the result goes to the mixing manager rather
     * than the user callback and is skipped once the manager is null.
     */
    @Override
    public void onAudioMixingStateChanged(long taskId, int mixState) {
        PLogger.i(TAG, "RtcEngine.onAudioMixingStateChanged, taskId=" + taskId + " state=" + mixState);
        if (mAudioMixingMgr != null) {
            AudioMixingState state = AudioMixingState.Started;
            if (mixState == 0) {
                state = AudioMixingState.Started;
            } else {
                state = AudioMixingState.Finished;
            }

            mAudioMixingMgr.onAudioMixingStateChanged(taskId, state);
        }
    }

    @Override
    public void onVideoSnapshotCompleted(boolean result, long userId, String filename) {
        PLogger.i(TAG, "RtcEngine.onVideoSnapshotCompleted, succeed=" + result + " userId=" + userId + " filename=" + filename);
        if (mCallback != null) {
            mCallback.onVideoSnapshotCompleted(result, userId, filename);
        }
    }

    @Override
    public void onNetworkQuality(long userId, int quality) {
        if (mCallback != null) {
            // Raw quality int is converted by the network manager's rating mapper.
            mCallback.onNetworkQuality(userId, RtcNetworkMgrImpl.ToQualityRating(quality));
        }
    }

    @Override
    public void onAudioStartResult(int err) {
        if (mCallback != null) {
            mCallback.onAudioStartResult(QResult.valueOf(err));
        }
    }

    @Override
    public void onVideoStartResult(int err) {
        if (mCallback != null) {
            mCallback.onVideoStartResult(QResult.valueOf(err));
        }
    }

    @Override
    public void onScreenStartResult(int err) {
        if (mCallback != null) {
            mCallback.onScreenStartResult(QResult.valueOf(err));
        }
    }

    /**
     * Native code pushes settings JSON here, and it is merged by parseDocshowSettings.
     */
    @Override
    public void onProcessDocshowSettings(String jsonStr)
    {
        PLogger.i(TAG, "RtcEngine.onProcessDocshowSettings");
        parseDocshowSettings(jsonStr);
    }

    @Override
    public void onNetworkChanged(NetworkUtils.NetworkType networkType) {
        // Network type from the receiver is forwarded to native code as its int value.
        notifyNetworkChanged(mNativeHandle, networkType.getValue());
    }

    /**
     * Device-change events from AudioDeviceManager are ignored here.
     */
    @Override
    public void onAudioDeviceChanged(int reason,
                                     Set<Integer> availableDevices) {
    }

    @Override
    public void onUserAudioLevel(RtcAudioLevel audioLevel) {
        // Levels are dropped while no user indication is set.
        if (mAudioIndocator != null) {
            mAudioIndocator.onUserAudioLevel(audioLevel);
        }
    }

    //********* STATIC Utility Functions **********
    static VideoProfileType ToVideoProfileType(int type) {
        VideoProfileType profileType = VideoProfileType.HD720P;
        for (VideoProfileType t : VideoProfileType.values()) {
            if (type == t.getValue()) {
                profileType = t;
                break;
            }
        }

        return profileType;
    }

    /**
     * The converters below share this search; their fallbacks are Unknown, Inactive, Unknown,
     * Removed, Unknown and Success respectively.
     */
    private AudioDeviceType ToAudioDeviceType(int type) {
        AudioDeviceType deviceType = AudioDeviceType.Unknown;
        for (AudioDeviceType t : AudioDeviceType.values()) {
            if (type == t.getValue()) {
                deviceType = t;
                break;
            }
        }

        return deviceType;
    }

    private AudioDeviceState ToAudioDeviceState(int state) {
        AudioDeviceState deviceState = AudioDeviceState.Inactive;
        for (AudioDeviceState s : AudioDeviceState.values()) {
            if (state == s.getValue()) {
                deviceState = s;
                break;
            }
        }

        return deviceState;
    }

    private VideoDeviceType ToVideoDeviceType(int type) {
        VideoDeviceType deviceType = VideoDeviceType.Unknown;
        for (VideoDeviceType t : VideoDeviceType.values()) {
            if (type == t.getValue()) {
                deviceType = t;
                break;
            }
        }

        return deviceType;
    }

    private VideoDeviceState ToVideoDeviceState(int state) {
        VideoDeviceState deviceState = VideoDeviceState.Removed;
        for (VideoDeviceState s : VideoDeviceState.values()) {
            if (state == s.getValue()) {
                deviceState = s;
                break;
            }
        }

        return deviceState;
    }

    static VideoCaptureState ToVideoCaptureState(int state) {
        VideoCaptureState captureState = VideoCaptureState.Unknown;
        for (VideoCaptureState s : VideoCaptureState.values()) {
            if (state == s.getValue()) {
                captureState = s;
                break;
            }
        }

        return captureState;
    }

    /**
     * Unmatched codes are reported as Success.
     */
    static MediaSubscribeResult ToMediaSubscribeResult(int activation) {
        MediaSubscribeResult result = MediaSubscribeResult.Success;
        for (MediaSubscribeResult s : MediaSubscribeResult.values()) {
            if (activation == s.getValue()) {
                result = s;
                break;
            }
        }

        return result;
    }

    //********** NATIVE CALLS **************//

    public static boolean initNativeLibs() {
        // Loads only until the first success and returns the cached outcome.
        if (!sNativeInited) {
            sNativeInited = loadNativeLibrary();
        }

        return sNativeInited;
    }

    /**
     * UnsatisfiedLinkError is caught, logged with Log (PLogger is not used here) and turned into
     * false, so callers must check the result.
     */
    private static boolean loadNativeLibrary() {
        boolean loaded = false;
        try {
            System.loadLibrary("panortc");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "Failed to load native library: panortc, e=" + e);
            e.printStackTrace();
        }

        return loaded;
    }

    /**
     * Native declarations follow; most return an int error code that the Java callers convert with
     * QResult.valueOf.
     */
    private native long createRtcEngine(Context context, RtcAndroidConfig config);

    private native int initRtcEngine(long nativeHandle, RtcEngineConfigImpl engineConfig,
            RtcEngineCallbackImpl callback);

    private native void destroyRtcEngine(long nativeHandle);

    private native int joinChannel(long nativeHandle, String meetingToken, long userId,
            RtcChannelConfigImpl channelConfig);

    private native int leaveChannel(long nativeHandle);

    private native int setIntOption(long nativeHandle, int optionType, int value);

    private native int setBoolOption(long nativeHandle, int optionType, boolean value);

    private native int setParameters(long nativeHandle, String optionsJson);

    private native int startAudio(long nativeHandle);

    private native int stopAudio(long nativeHandle);

    private native int subscribeAudio(long nativeHandle, long userId);

    private native int unsubscribeAudio(long nativeHandle, long userId);

    private native int muteAudio(long nativeHandle);

    private native int unmuteAudio(long nativeHandle);

    private native int startVideo(long nativeHandle, ProxyVideoRender render, int profileType, boolean isFront);

    private native int startPreview(long nativeHandle, VideoSink renderer, int profileType, boolean isFront);

    private native int stopPreview(long nativeHandle);

    private native int stopVideo(long nativeHandle);

    private native int subscribeVideo(long nativeHandle, long userId, ProxyVideoRender render, int profileType);

    private native int unsubscribeVideo(long nativeHandle, long userId);

    private native int muteVideo(long nativeHandle);

    private native int unmuteVideo(long nativeHandle);

    private native int subscribeScreen(long nativeHandle, long userId, VideoSink renderer);

    private native int unsubscribeScreen(long nativeHandle, long userId);

    private native String nativeGetSdkVersion();

    private native void notifyNetworkChanged(long nativeHandle, int networkType);

    private native int setMicrophoneMuteStatus(long nativeHandle, boolean mute);

    private native int getRecordDeviceVolume(long nativeHandle);

    private native int setRecordDeviceVolume(long nativeHandle, int volume);

    private native int setPlayoutDeviceVolume(long nativeHandle, int volume);

    private native int getPlayoutDeviceVolume(long nativeHandle);

    private native int getRecordingLevel(long nativeHandle);

    private native int getPlayoutLevel(long nativeHandle);

    /**
     * Receives mStatsHandler, so RtcMediaStatsHandler must be an RtcJsonStatsObserver.
     */
    private native int setMediaStatsObserver(long nativeHandle, RtcJsonStatsObserver observer);

    private native int setAudioIndication(long nativeHandle, RtcAudioIndication indication);

    private native int switchCamera(long nativeHandle);

    private native int setMediaProcessor(long nativeHandle, int processorType,
                                         RtcAudioExProcessor audioExProcessor);

    private native int snapshotVideo(long nativeHandle, String localFilePath, long userId, int format, boolean mirror);

    private native int startAudioDump(long nativeHandle, String fullPath, long userId);

    private native int stopAudioDump(long nativeHandle);

    private native int sendMessage(long nativeHandle, long userId, byte[] message);

    private native int sendStringMessage(long nativeHandle, long userId, String message);

    private native int broadcastMessage(long nativeHandle, byte[] message);

    private native int broadcastStringMessage(long nativeHandle, String message);

    private native int startAudioDeviceTest(long nativeHandle, String record_file, String play_file);

    private native int stopAudioDeviceTest(long nativeHandle);

    private native int switchWhiteboard(long nativeHandle, String whiteboardId);

    private native int updateAndroidConfig(long nativeHandle, RtcAndroidConfig config);

    private native int setAudioEqualization(long nativeHandle, int mode);

    private native int setAudioReverb(long nativeHandle, int mode);

    private native int setAudioProfile(
            long nativeHandle, int sampleRate, int channel, int profile);

    private native int setVideoFrameRate(long nativeHandle, int frameRate);

    private native int setVideoCodecType(long nativeHandle, int codecType);

    private native int sendFeedback(long nativeHandle, int type, String productName, String reason,
            String contact, String extra, boolean uploadLog);

    /**
     * Static natives take no handle and are called without an engine instance.
     */
    private static native void setAndroidInfo(String version, String model, String manufacturer,
            String board);

    private static native void updateNetworkType(int type);

    /**
     * Installs the filter, or removes it with null, on the capture device stream 0 currently
     * reports; runs at init, after startVideo and switchCamera, and at destroy, and always returns
     * OK.
     */
    private QResult setDefaultVideoCapturerFilter(IVideoFrameFilter filter){
        CocoNativeCapturerObserver.setFilter(
                filter, mVideoStreamMgr.getCaptureDevice(0));
        return QResult.OK;
    }
    /**
     * Hands the external texture filter to the capture observer; returns Failed once the observer
     * is gone.
     */
    private QResult setExternalVideoCapturerFilter(
            RtcVideoTextureFilter filter,
            Constants.TextureType type,
            boolean withYuv){
        if (mCaptureFrameObserver != null){
            mCaptureFrameObserver.setExternalFilter(filter, type, withYuv);
            return QResult.OK;
        }
        return QResult.Failed;
    }
}
