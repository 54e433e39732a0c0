/*
 * Holds the current network state object and the last wifi and mobile availability flags, and
 * forwards each event to that state, which may replace itself through setStatus; a new context
 * starts in the unset state.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

/**
 * 网络环境
 */
class NetWorkContext {

    private INetWorkStatus mStatus = new NoneSetNetWorkStatus(this);

    boolean wifiAvailable;

    boolean mobileAvailable;

    public void setStatus(INetWorkStatus status) {
        this.mStatus = status;
    }

    public INetWorkStatus getStatus() {
        return mStatus;
    }

    public void handleMobileStatus(boolean enable) {
        // The flag is stored before delegating so the state decides from both current flags, while
        // the other flag keeps its last reported value.
        mobileAvailable = enable;
        mStatus.setStatus(wifiAvailable, mobileAvailable);
    }

    public void handleWifiStatus(boolean enable) {
        wifiAvailable = enable;
        mStatus.setStatus(wifiAvailable, mobileAvailable);
    }

    public void handleNetworkStrength(NetWorkStrength networkStrength) {
        mStatus.setNetworkStrength(networkStrength);
    }

}
