package com.welvavia.rtc.api;

/**
 * How a mixing task plays: published to the channel, played back locally, or both, with volumes
 * in percent. cycle is the number of plays (0 loops forever). replaceMicrophone sends the file
 * instead of the microphone.
 */
public class RtcAudioMixingConfig {
    public boolean enablePublish = true;
    public int publishVolume = 100;
    public boolean enableLoopback = true;
    public int loopbackVolume = 100;
    public int cycle = 1;
    public boolean replaceMicrophone = false;
}
