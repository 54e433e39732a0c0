/*
 * Wifi state for a strong signal, chosen when wifi becomes available from a mobile, unset or
 * no-network state; a weak wifi report moves it to the weak wifi state, followed by a SdkManager
 * call.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import com.dravivan.sdklib.component.sdk.SdkManager;

/**
 * wifi强信号状态
 */
class NetWorkWifiSStatus extends NetWorkWifiStatus {

    NetWorkWifiSStatus(NetWorkContext netWorkContext) {
        super(netWorkContext);
    }

    @Override
    public void setNetworkStrength(NetWorkStrength strength) {
        // Mobile strength reports and repeated strong wifi reports change nothing here.
        switch (strength) {
            case _WIFI_SIGNAL_WEEK:
                netWorkContext.setStatus(new NetWorkWifiWStatus(netWorkContext));
                SdkManager.getInstance().setNetStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public int getTcpStatus() {
        return 1;
    }
}
