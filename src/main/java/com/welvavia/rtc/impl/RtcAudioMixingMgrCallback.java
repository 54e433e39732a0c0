package com.welvavia.rtc.impl;

import com.welvavia.rtc.api.Constants;

/**
 * How RtcEngineImpl hands mixing state changes to the mixing manager.
 */
public interface RtcAudioMixingMgrCallback {
    void onAudioMixingStateChanged(long taskId, Constants.AudioMixingState state);
}
