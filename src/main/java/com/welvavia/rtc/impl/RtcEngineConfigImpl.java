/*
 * Carries the engine settings the native side reads at initialization. Audio echo cancellation is
 * stored as a plain int, taken from an RTCAudioAecType value, so the native side never sees the
 * enum.
 */
package com.welvavia.rtc.impl;

/**
 * The engine config as the native engine reads it; RtcEngineImpl.initialize fills it.
 */
public class RtcEngineConfigImpl {
    /**
     * The native AEC codes; they equal Constants.AudioAecType's values.
     */
    public enum RTCAudioAecType {
        /**
         * Each constant keeps its code in value, and getValue returns it: kAudioAecSoftware gives
         * 2.
         */
        kAudioAecOff(0),
        kAudioAecDefault(1),
        kAudioAecSoftware(2);
        private final int value;
        RTCAudioAecType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    }

    private String appId;
    private String serverURI;
    private boolean videoHWEncode;
    private boolean videoHWDecode;
    /**
     * Holds an int code such as RTCAudioAecType.getValue(), not the enum itself.
     */
    private int audioAecType;
    private int audioScenario;

    void setAppId(String appId) { this.appId = appId; }
    void setServerURI(String serverURI) { this.serverURI = serverURI; }
    void setVideoHWEncode(boolean videoHWEncode) { this.videoHWEncode = videoHWEncode; }
    void setVideoHWDecode(boolean videoHWDecode) { this.videoHWDecode = videoHWDecode; }
    void setAudioAecType(int audioAecType) { this.audioAecType = audioAecType; }
    void setAudioScenario(int audioScenario) { this.audioScenario = audioScenario; }
}
