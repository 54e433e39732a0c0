/*
 * Shared availability handling for both wifi states, which report protocol value 1 and leave only
 * when wifi is lost.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import com.dravivan.sdklib.component.sdk.SdkManager;

/**
 * wifi状态
 */
abstract class NetWorkWifiStatus implements INetWorkStatus {

    protected NetWorkContext netWorkContext;

    NetWorkWifiStatus(NetWorkContext netWorkContext) {
        this.netWorkContext = netWorkContext;
    }

    @Override
    public void setStatus(boolean wifiStatus, boolean mobileStatus) {
        // While wifi is up, mobile changes are ignored and the current signal-level state is kept.
        if (wifiStatus) {
            return;
        }
        if (mobileStatus) {
            // Falling back to mobile always starts at strong 4G, whatever the real signal, until a
            // later strength report moves it.
            netWorkContext.setStatus(new NetWork4GSStatus(netWorkContext));
            SdkManager.getInstance().setNetStatus();
        } else {
            netWorkContext.setStatus(new NoNetWorkStatus(netWorkContext));
            SdkManager.getInstance().setNetStatus();
        }
    }

    @Override
    public int getProtocolStatus() {
        return 1;
    }
}
