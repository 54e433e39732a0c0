/*
 * Mobile state for a 2G/3G signal: a 4G strength report replaces it in the shared context with a
 * strong or weak 4G state and then calls SdkManager, while wifi and mobile availability changes
 * fall to the mobile base class.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

import com.dravivan.sdklib.component.sdk.SdkManager;

/**
 * 2G/3G网络下的可用状态
 */
class NetWork2GStatus extends NetWorkMobileStatus {

    NetWork2GStatus(NetWorkContext netWorkContext) {
        super(netWorkContext);
    }

    @Override
    public void setNetworkStrength(NetWorkStrength strength) {
        // Other strengths, including another 2G/3G report, leave this state in place and send no
        // notification.
        switch (strength) {
            case _4G_SIGNAL_STRONG:
                netWorkContext.setStatus(new NetWork4GSStatus(netWorkContext));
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
        return 6;
    }

}
