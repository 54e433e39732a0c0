package com.welvavia.rtc.api;

/**
 * Options for joinChannel. serviceFlags combines Constants.kChannelServiceMedia and
 * kChannelServiceWhiteboard.
 */
public class RtcChannelConfig {
    public String userName;
    public boolean mode_1v1 = false;
    public int serviceFlags = Constants.kChannelServiceMedia;
    public boolean subscribeAudioAll = true;
}
