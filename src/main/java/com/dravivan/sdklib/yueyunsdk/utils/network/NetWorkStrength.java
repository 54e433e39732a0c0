/*
 * Signal classes that ZNetWork reports: 2G/3G, and strong or weak for 4G and Wi-Fi.
 */
package com.dravivan.sdklib.yueyunsdk.utils.network;

/**
 * 网络信号强度
 */
public enum NetWorkStrength {
    _2G_3G_SIGNAL,
    _4G_SIGNAL_STRONG,
    _4G_SIGNAL_WEEK,
    _WIFI_SIGNAL_STRONG,
    _WIFI_SIGNAL_WEEK
}
