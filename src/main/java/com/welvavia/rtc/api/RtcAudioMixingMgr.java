/*
 * Each taskId names one file given to createAudioMixingTask. Start, update, pause, resume, seek
 * and stop act on that task, and destroy releases it. State changes reach the Callback passed to
 * setCallback.
 */
package com.welvavia.rtc.api;

/**
 * Mixes audio files into the call, one task per taskId. Times are in milliseconds.
 */
public interface RtcAudioMixingMgr {
    Constants.QResult setCallback(Callback callback);
    Constants.QResult createAudioMixingTask(long taskId, String path);
    Constants.QResult destroyAudioMixingTask(long taskId);
    Constants.QResult startAudioMixingTask(long taskId, RtcAudioMixingConfig config);
    Constants.QResult updateAudioMixingTask(long taskId, RtcAudioMixingConfig config);
    Constants.QResult stopAudioMixingTask(long taskId);
    Constants.QResult resumeAudioMixing(long taskId);
    Constants.QResult pauseAudioMixing(long taskId);
    long getAudioMixingDuration(long taskId);
    long getCurrentAudioMixingTimestamp(long taskId);
    Constants.QResult seekAudioMixing(long taskId, long timestampMS);

    /**
     * Its one method defaults to a no-op, so a callback may ignore state changes it does not need.
     */
    interface Callback {
        default void onAudioMixingStateChanged(long taskId, Constants.AudioMixingState state) {
        }
    }
}
