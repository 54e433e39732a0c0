// Stand-in for Huawei HMSAgent (com.huawei.android.hms.agent.common.handler.ConnectHandler): result 0 is a connection to HMS.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {

    void onConnect(int rst);
}
