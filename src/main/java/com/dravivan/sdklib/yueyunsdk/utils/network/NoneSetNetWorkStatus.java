/*
 * Initial state of every context before any availability is reported, returning -1 and 0 from its
 * status getters; its first setStatus call always leaves it, choosing strong wifi, strong 4G or no
 * network, and then calls SdkManager.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import com.dravivan.sdklib.component.sdk.SdkManager;

/**
 * 未设置网络环境
 */
class NoneSetNetWorkStatus implements INetWorkStatus {

    private NetWorkContext netWorkContext;

    NoneSetNetWorkStatus(NetWorkContext netWorkContext) {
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
        } else {
            netWorkContext.setStatus(new NoNetWorkStatus(netWorkContext));
            SdkManager.getInstance().setNetStatus();
        }
    }

    @Override
    public void setNetworkStrength(NetWorkStrength strength) {

    }

    @Override
    public int getProtocolStatus() {
        return -1;
    }

    @Override
    public int getTcpStatus() {
        return 0;
    }
}
