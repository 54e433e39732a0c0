package com.dravivan.sdklib.yueyunsdk.utils.network;

/**
 * 网络状态（状态模式）：可用性与信号强度的变化使状态迁移
 */
interface INetWorkStatus {

    void setStatus(boolean wifiStatus, boolean mobileStatus);

    void setNetworkStrength(NetWorkStrength strength);

    /**
     * 协议层网络类型：-1 未设置，0 无网络，1 wifi，2 移动网络
     */
    int getProtocolStatus();

    /**
     * 文件传输网络等级：0 未设置，1 wifi 强，2 4G 强，3 无网络 …
     */
    int getTcpStatus();
}
