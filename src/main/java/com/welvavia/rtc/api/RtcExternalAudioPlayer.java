/*
 * An empty type for an external audio player; it declares no methods.
 */
package com.welvavia.rtc.api;

public interface RtcExternalAudioPlayer {
}
