/*
 * Receives the network type that NetworkChangeReceiver works out on each connectivity broadcast.
 */
package com.welvavia.rtc.base.util;

public interface NetworkChangeObserver {
    void onNetworkChanged(NetworkUtils.NetworkType networkType);
}
