/*
 * Wifi state for a weak signal, entered from strong wifi on a weak wifi report; a strong wifi
 * report switches back and calls SdkManager, and wifi loss is handled by the wifi base class.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import com.dravivan.sdklib.component.sdk.SdkManager;

/**
 * wifi弱信号状态
 */
class NetWorkWifiWStatus extends NetWorkWifiStatus {

    NetWorkWifiWStatus(NetWorkContext netWorkContext) {
        super(netWorkContext);
    }

    @Override
    public void setNetworkStrength(NetWorkStrength strength) {
        // Mobile strength reports and repeated weak wifi reports fall to the default branch and
        // change nothing.
        switch (strength) {
            case _WIFI_SIGNAL_STRONG:
                netWorkContext.setStatus(new NetWorkWifiSStatus(netWorkContext));
                SdkManager.getInstance().setNetStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public int getTcpStatus() {
        return 4;
    }
}
