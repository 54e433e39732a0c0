/*
 * Holds the settings of one audio-mixing request. The package-private setters each overwrite one
 * field with no range check, and there are no getters, so nothing in the shown Java reads the
 * values back.
 */
package com.welvavia.rtc.impl;

/**
 * The mixing config as the native engine reads it.
 */
public class RtcAudioMixingConfigImpl {
    private boolean enablePublish;
    private int publishVolume;
    private boolean enableLoopback;
    private int loopbackVolume;
    private int cycle;
    private boolean replaceMicrophone;

    void setEnablePublish(boolean enablePublish) { this.enablePublish = enablePublish; }
    void setPublishVolume(int publishVolume) { this.publishVolume = publishVolume; }
    void setEnableLoopback(boolean enableLoopback) { this.enableLoopback = enableLoopback; }
    void setLoopbackVolume(int loopbackVolume) { this.loopbackVolume = loopbackVolume; }
    void setCycle(int cycle) { this.cycle = cycle; }
    void setReplaceMicrophone(boolean replaceMicrophone) { this.replaceMicrophone = replaceMicrophone; }
}
