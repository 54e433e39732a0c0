/*
 * Package-private, so only classes in the net package, such as BusinessMgmt, can obtain it and
 * call it.
 */
package com.dravivan.sdklib.modulebus.net;

/**
 * 网络层向业务层的通知：收到的数据与网络状态变化
 */
interface BusinessNotify {

    /**
     * 按数据首字节的模块ID分发到业务模块
     */
    void dispatchTask(byte[] body);

    void netStatusChange(int netStatus);
}
