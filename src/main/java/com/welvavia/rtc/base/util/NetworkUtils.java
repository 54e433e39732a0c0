/*
 * Maps Android's active network to the engine's NetworkType codes: WiFi 1, mobile 2, Ethernet 3,
 * any other connected type 4, and 0 when nothing is connected.
 */
package com.welvavia.rtc.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    /**
     * The value is the code the native engine takes.
     */
    public enum NetworkType {
        None(0),
        WiFi(1),
        Mobile(2),
        Ethernet(3),
        Other(4);
        private final int value;
        NetworkType(int val) { this.value = val; }
        public int getValue() { return this.value; }
    }

    /**
     * None when there is no connected network or the connectivity service is missing.
     */
    public static NetworkType getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A network that exists but is not connected, such as one still connecting, counts as
        // None.
        if (info == null || !info.isConnected()) {
            return NetworkType.None;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WiFi;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.Mobile;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.Ethernet;
            // Connected types outside the three mapped ones, such as a VPN, fall into Other.
            default:
                return NetworkType.Other;
        }
    }
}
