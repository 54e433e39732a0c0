/*
 * Mobile state for a strong 4G signal, and the state chosen when mobile becomes available from a
 * wifi, no-network or unset state; a 2G/3G or weak 4G report swaps in that state and calls
 * SdkManager.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import com.dravivan.sdklib.component.sdk.SdkManager;

/**
 * 4G网络下的强信号状态
 */
class NetWork4GSStatus extends NetWorkMobileStatus {

    NetWork4GSStatus(NetWorkContext netWorkContext) {
        super(netWorkContext);
    }

    @Override
    public void setNetworkStrength(NetWorkStrength strength) {
        // A repeated strong 4G report matches no case, so the state stays and no notification is
        // sent.
        switch (strength) {
            case _2G_3G_SIGNAL:
                netWorkContext.setStatus(new NetWork2GStatus(netWorkContext));
                SdkManager.getInstance().setNetStatus();
                break;
            case _4G_SIGNAL_WEEK:
                netWorkContext.setStatus(new NetWork4GWStatus(netWorkContext));
                SdkManager.getInstance().setNetStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public int getTcpStatus() {
        return 2;
    }

}
