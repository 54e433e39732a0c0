package com.welvavia.rtc.impl;

/**
 * The channel config as the native engine reads it; RtcEngineImpl fills it for each join.
 */
public class RtcChannelConfigImpl {
    private String token;
    private String userName;
    private boolean mode_1v1;
    private int serviceFlags;
    private boolean subscribeAudioAll;

    void setToken(String token) { this.token = token; }
    void setUserName(String userName) { this.userName = userName; }
    void setMode_1v1(boolean mode_1v1) { this.mode_1v1 = mode_1v1; }
    void setServiceFlags(int serviceFlags) { this.serviceFlags = serviceFlags; }
    void setSubscribeAudioAll(boolean subscribeAudioAll) { this.subscribeAudioAll = subscribeAudioAll; }
}
