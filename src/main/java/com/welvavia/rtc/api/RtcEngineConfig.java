package com.welvavia.rtc.api;

import android.content.Context;

/**
 * What RtcEngine.create needs. An empty server means the default host.
 */
public class RtcEngineConfig {
    public String appId = "";
    public String server = "";
    public Context context;
    public RtcEngineCallback callback;
    public Constants.AudioAecType audioAecType = Constants.AudioAecType.Default;
    public int audioScenario = 0;
    public boolean videoCodecHwAcceleration = false;
}
