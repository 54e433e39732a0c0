/*
 * The entry point of the API: create and destroy manage one shared engine implementation, and the
 * abstract methods declare its operations. These cover joining a channel, local and remote audio
 * and video, renderers, audio effects, snapshots and feedback. Other features come from
 * sub-managers such as video streams, devices, the whiteboard, annotation, audio mixing and the
 * network. Most operations report a QResult code.
 */
package com.welvavia.rtc.api;

import android.content.Context;

import com.welvavia.rtc.base.util.SystemPermissionUtils;
import com.welvavia.rtc.impl.RtcEngineImpl;

import java.util.List;

public abstract class RtcEngine {
    /**
     * A plain mutable holder that the caller fills in and passes to sendFeedback.
     */
    public static final class FeedbackInfo {
        public Constants.FeedbackType type;
        public String description;
        public String contact;
        public String productName;
        public boolean uploadLogs;
        public String extraInfo;
    };
    /**
     * Returns null when the config has no context, when the native libraries fail to load, or when
     * initialization does not return OK. Otherwise it returns the one shared instance. A second
     * call reuses the existing instance and runs initialize on it again with the new config.
     */
    public static RtcEngine create(RtcEngineConfig rtcEngineConfig) throws Exception {

        // The context check comes first and short-circuits, so the native libraries are not loaded
        // when the context is null.
        if (rtcEngineConfig.context == null || !RtcEngineImpl.initNativeLibs()) {
            return null;
        }
        if (mInstance == null) {
            mInstance = new RtcEngineImpl(rtcEngineConfig);
        }
        // If initialize fails, the instance stays stored, so the next create call tries to
        // initialize that same object again.
        Constants.QResult result = mInstance.initialize(rtcEngineConfig);
        return result == Constants.QResult.OK ? mInstance : null;
    }

    /**
     * Clears the stored instance after doDestroy, so the next create call builds a new engine.
     * Calling it when no engine exists does nothing.
     */
    public static void destroy() {
        if (mInstance != null) {
            mInstance.doDestroy();
            mInstance = null;
        }
    }

    /**
     * Delegates to the permission helper and returns the list it builds for this context.
     */
    public static List<String> checkPermission(Context context) {
        return SystemPermissionUtils.checkPermission(context);
    }

    public abstract long getNativeHandle();

    public abstract int getPlayoutDeviceVolume();

    public abstract int getRecordDeviceVolume();

    public abstract Constants.QResult setRecordDeviceVolume(int vol);

    public abstract Constants.QResult setPlayoutDeviceVolume(int vol);

    public abstract int getRecordingLevel();

    public abstract int getPlayoutLevel();

    public abstract String getSdkVersion();

    public abstract Constants.QResult setOption(Constants.PanoOptionType type, Object value);

    public abstract Constants.QResult joinChannel(String token, String channelName, long uid, RtcChannelConfig config);

    public abstract Constants.QResult leaveChannel();

    public abstract Constants.QResult startPreview(Constants.VideoProfileType profileType, boolean videoEnabled);

    public abstract Constants.QResult stopPreview();

    /**
     * This overload takes a config object; the next one takes a profile type and a customProcess
     * flag.
     */
    public abstract Constants.QResult startVideo(boolean consume, RtcVideoConfig config);

    public abstract Constants.QResult startVideo(Constants.VideoProfileType profileType, boolean customProcess);

    public abstract Constants.QResult stopVideo();

    public abstract Constants.QResult muteVideo();

    public abstract Constants.QResult unmuteVideo();

    public abstract Constants.QResult startAudio();

    public abstract Constants.QResult stopAudio();

    public abstract Constants.QResult muteAudio();

    public abstract Constants.QResult unmuteAudio();

    public abstract Constants.QResult setMediaStatsObserver(RtcMediaStatsObserver observer);

    /**
     * The processor and option are passed as plain Objects, and the type argument tells the
     * implementation which kind they are.
     */
    public abstract Constants.QResult setMediaProcessor(Constants.MediaProcessorType type, Object processor, Object option);

    public abstract Constants.QResult setVideoFrameRate(Constants.VideoFrameRateType rateType);

    public abstract Constants.QResult setMicrophoneMuteStatus(boolean mute);

    public abstract Constants.QResult setLoudspeakerStatus(boolean enable);

    public abstract boolean isLoudspeakerOn();

    public abstract Constants.QResult setAudioEarMonitoring(boolean enable);

    public abstract Constants.QResult setAudioReverb(Constants.AudioReverbMode mode);

    public abstract Constants.QResult setAudioEqualization(Constants.AudioEqualizationMode mode);

    public abstract Constants.QResult switchCamera();

    public abstract Constants.QResult subscribeVideo(long uid, Constants.VideoProfileType profileType);

    public abstract Constants.QResult unsubscribeVideo(long uid);

    public abstract Constants.QResult subscribeScreen(long uid);

    public abstract Constants.QResult unsubscribeScreen(long uid);

    public abstract Constants.QResult subscribeAudio(long uid);

    public abstract Constants.QResult unsubscribeAudio(long uid);

    public abstract Constants.QResult startAudioDump(long roomId);

    public abstract Constants.QResult stopAudioDump();

    public abstract Constants.QResult enableUploadAudioDump(boolean e);

    public abstract Constants.QResult enableUploadDebugLogs(boolean e);

    /**
     * This renderer is for the local video; the next two set the renderer for a given remote
     * user's video or screen.
     */
    public abstract Constants.QResult setLocalVideoRender(IVideoRender view);

    public abstract Constants.QResult setRemoteVideoRender(long uid, IVideoRender view);

    public abstract Constants.QResult setRemoteScreenRender(long uid, IVideoRender view);

    public abstract Constants.QResult snapshotVideo(String filePath, long uid, RtcSnapshotVideoOption option);

    public abstract Constants.QResult setFaceBeautify(boolean e);

    public abstract Constants.QResult setFaceBeautifyIntensity(float v);

    public abstract RtcVideoStreamManager getVideoStreamManager();

    public abstract RtcVideoDeviceManager getVideoDeviceManager();

    public abstract RtcWhiteboard getWhiteboard();

    public abstract PanoAnnotationManager getAnnotationMgr();

    public abstract RtcAudioMixingMgr getAudioMixingMgr();

    public abstract RtcExternalAudioRecorder getExternalAudioRecorder();

    public abstract RtcExternalAudioPlayer getExternalAudioPlayer();

    public abstract RtcNetworkManager getNetworkManager();

    public abstract Constants.QResult sendFeedback(FeedbackInfo feedback);

    public abstract Constants.QResult switchWhiteboard(String roomId);

    public abstract Constants.QResult setAudioIndication(RtcAudioIndication indication);

    /**
     * The single instance that create and destroy manage; it is held as the implementation type so
     * their internal calls can reach it.
     */
    private static RtcEngineImpl mInstance = null;
}
