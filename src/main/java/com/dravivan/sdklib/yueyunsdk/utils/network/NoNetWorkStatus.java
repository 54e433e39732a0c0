/*
 * State with neither wifi nor mobile available; a later availability change moves it to strong
 * wifi, preferred when both are up, or else to strong 4G, with a SdkManager call after the swap.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import com.dravivan.sdklib.component.sdk.SdkManager;

/**
 * 无网络可用状态
 */
class NoNetWorkStatus implements INetWorkStatus {

    private NetWorkContext netWorkContext;

    NoNetWorkStatus(NetWorkContext netWorkContext) {
        this.netWorkContext = netWorkContext;
    }

    @Override
    public void setStatus(boolean wifiStatus, boolean mobileStatus) {
        if (wifiStatus) {
            netWorkContext.setStatus(new NetWorkWifiSStatus(netWorkContext));
            SdkManager.getInstance().setNetStatus();
        } else if (mobileStatus) {
            netWorkContext.setStatus(new NetWork4GSStatus(netWorkContext));
            SdkManager.getInstance().setNetStatus();
        }
    }

    @Override
    public void setNetworkStrength(NetWorkStrength strength) {

    }

    @Override
    public int getProtocolStatus() {
        return 0;
    }

    @Override
    public int getTcpStatus() {
        return 3;
    }
}
