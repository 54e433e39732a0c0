package com.welvavia.rtc.api;

/**
 * An app's audio processor; the native engine calls it on captured or rendered audio.
 */
public interface RtcAudioExProcessor {
}
