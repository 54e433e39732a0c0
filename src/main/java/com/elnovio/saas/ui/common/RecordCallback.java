/*
 * Host hooks for audio recording; DialogAudio calls only handleRecordEnd, passing path and
 * seconds.
 */
package com.elnovio.saas.ui.common;

public interface RecordCallback {
    String initAudioPath();

    boolean checkAudioPermission();

    void reqAudioRecordPermission();

    void handleRecordEnd(String audioPath, long duration);
}
