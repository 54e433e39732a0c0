/*
 * Manages audio-mixing tasks held in native code through the handle given at construction, each
 * task named by a taskId from the caller. Each operation forwards the handle and task id to a
 * matching native method. Int results are mapped through QResult.valueOf, while duration and
 * timestamp come back as raw longs. Start and update copy the public RtcAudioMixingConfig fields
 * into an RtcAudioMixingConfigImpl, the type the native methods accept. State changes from native
 * code arrive through onAudioMixingStateChanged and reach the listener stored by setCallback.
 */
package com.welvavia.rtc.impl;

import com.welvavia.rtc.api.Constants;
import com.welvavia.rtc.api.RtcAudioMixingConfig;
import com.welvavia.rtc.api.RtcAudioMixingMgr;

public class RtcAudioMixingMgrImpl implements RtcAudioMixingMgr, RtcAudioMixingMgrCallback {
    private static final String TAG = "[pano]";
    /**
     * Set once in the constructor and passed unchanged to every native call.
     */
    private long mNativeHandle;
    private Callback mCallback;

    RtcAudioMixingMgrImpl(long nativeHandle){
        mNativeHandle = nativeHandle;
    }

    @Override
    public Constants.QResult setCallback(Callback callback) {
        // Only stores the listener, with no native registration here; passing null stops state
        // changes from being forwarded.
        mCallback = callback;
        return Constants.QResult.OK;
    }

    @Override
    public Constants.QResult createAudioMixingTask(long taskId, String path) {
        return Constants.QResult.valueOf(createAudioMixingTask(mNativeHandle, taskId, path));
    }

    @Override
    public Constants.QResult destroyAudioMixingTask(long taskId) {
        return Constants.QResult.valueOf(destroyAudioMixingTask(mNativeHandle, taskId));
    }

    @Override
    public Constants.QResult startAudioMixingTask(long taskId, RtcAudioMixingConfig config) {
        // Each of the six fields is copied one by one, so a field added to RtcAudioMixingConfig
        // reaches native code only if it is also copied here and in updateAudioMixingTask.
        RtcAudioMixingConfigImpl implConfig = new RtcAudioMixingConfigImpl();
        implConfig.setEnablePublish(config.enablePublish);
        implConfig.setPublishVolume(config.publishVolume);
        implConfig.setEnableLoopback(config.enableLoopback);
        implConfig.setLoopbackVolume(config.loopbackVolume);
        implConfig.setCycle(config.cycle);
        implConfig.setReplaceMicrophone(config.replaceMicrophone);
        return Constants.QResult.valueOf(startAudioMixingTask(mNativeHandle, taskId, implConfig));
    }

    @Override
    public Constants.QResult updateAudioMixingTask(long taskId, RtcAudioMixingConfig config) {
        // Builds the same six-field config as startAudioMixingTask, so an update sends every value
        // and not only the changed ones.
        RtcAudioMixingConfigImpl implConfig = new RtcAudioMixingConfigImpl();
        implConfig.setEnablePublish(config.enablePublish);
        implConfig.setPublishVolume(config.publishVolume);
        implConfig.setEnableLoopback(config.enableLoopback);
        implConfig.setLoopbackVolume(config.loopbackVolume);
        implConfig.setCycle(config.cycle);
        implConfig.setReplaceMicrophone(config.replaceMicrophone);
        return Constants.QResult.valueOf(updateAudioMixingTask(mNativeHandle, taskId, implConfig));
    }

    @Override
    public Constants.QResult stopAudioMixingTask(long taskId) {
        return Constants.QResult.valueOf(stopAudioMixingTask(mNativeHandle, taskId));
    }

    @Override
    public Constants.QResult resumeAudioMixing(long taskId) {
        return Constants.QResult.valueOf(resumeAudioMixing(mNativeHandle, taskId));
    }

    @Override
    public Constants.QResult pauseAudioMixing(long taskId) {
        return Constants.QResult.valueOf(pauseAudioMixing(mNativeHandle, taskId));
    }

    @Override
    public long getAudioMixingDuration(long taskId) {
        // The native long is returned as is, with no QResult mapping.
        return getAudioMixingDuration(mNativeHandle, taskId);
    }

    @Override
    public long getCurrentAudioMixingTimestamp(long taskId) {
        return getCurrentAudioMixingTimestamp(mNativeHandle, taskId);
    }

    @Override
    public Constants.QResult seekAudioMixing(long taskId, long timestampMS) {
        // timestampMS is passed to native code unchanged.
        return Constants.QResult.valueOf(seekAudioMixing(mNativeHandle, taskId, timestampMS));
    }

    private native int createAudioMixingTask(long nativeHandle, long taskId, String path);

    private native int destroyAudioMixingTask(long nativeHandle, long taskId);

    private native int startAudioMixingTask(long nativeHandle, long taskId,
                                            RtcAudioMixingConfigImpl implConfig);

    private native int updateAudioMixingTask(long nativeHandle, long taskId,
                                             RtcAudioMixingConfigImpl implConfig);

    private native int stopAudioMixingTask(long nativeHandle, long taskId);

    private native int resumeAudioMixing(long nativeHandle, long taskId);

    private native int pauseAudioMixing(long nativeHandle, long taskId);

    private native long getAudioMixingDuration(long nativeHandle, long taskId);

    private native long getCurrentAudioMixingTimestamp(long nativeHandle, long taskId);

    private native int seekAudioMixing(long nativeHandle, long taskId, long timestampMS);

    @Override
    public void onAudioMixingStateChanged(long taskId, Constants.AudioMixingState state) {
        // The event is dropped when no listener is set.
        if(mCallback != null){
            mCallback.onAudioMixingStateChanged(taskId, state);
        }
    }
}
