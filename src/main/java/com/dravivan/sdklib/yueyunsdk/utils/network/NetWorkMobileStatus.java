/*
 * Shared availability handling for the three mobile states: wifi takes priority and switches to
 * strong wifi, losing both switches to no network, and mobile-only input keeps the current mobile
 * state.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import com.dravivan.sdklib.component.sdk.SdkManager;

abstract class NetWorkMobileStatus implements INetWorkStatus {

    protected NetWorkContext netWorkContext;

    NetWorkMobileStatus(NetWorkContext netWorkContext) {
        this.netWorkContext = netWorkContext;
    }

    @Override
    public void setStatus(boolean wifiStatus, boolean mobileStatus) {
        if (wifiStatus) {
            netWorkContext.setStatus(new NetWorkWifiSStatus(netWorkContext));
            SdkManager.getInstance().setNetStatus();
        } else if (!mobileStatus) {
            netWorkContext.setStatus(new NoNetWorkStatus(netWorkContext));
            SdkManager.getInstance().setNetStatus();
        }
    }

    @Override
    public int getProtocolStatus() {
        return 2;
    }
}
