package com.dravivan.sdklib.yueyunsdk;

/**
 * 连接状态与数据同步状态的观察者（状态值见 RMLibConst，如 256 下线、260 已连接、1025 登录、1028 同步完成）。
 */
public interface StatusObserver {

    void onStatusChanged(int status);
}
