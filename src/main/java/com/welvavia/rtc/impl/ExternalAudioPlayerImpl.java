/*
 * Holds the native handle for an external audio player and does nothing else with it.
 */
package com.welvavia.rtc.impl;

import com.welvavia.rtc.api.RtcExternalAudioPlayer;

public class ExternalAudioPlayerImpl implements RtcExternalAudioPlayer {
    private long mNativeHandle;

    ExternalAudioPlayerImpl(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }
}
