/*
 * Receives per-user audio levels as RtcAudioLevel values.
 */
package com.welvavia.rtc.api;

import com.welvavia.rtc.api.model.RtcAudioLevel;

public interface RtcAudioIndication {
    void onUserAudioLevel(RtcAudioLevel level);
}
