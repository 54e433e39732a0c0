/*
 * Holds the native handle for an external audio recorder and does nothing else with it.
 */
package com.welvavia.rtc.impl;

import com.welvavia.rtc.api.RtcExternalAudioRecorder;

public class ExternalAudioRecorderImpl implements RtcExternalAudioRecorder {
    private long mNativeHandle;

    ExternalAudioRecorderImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
