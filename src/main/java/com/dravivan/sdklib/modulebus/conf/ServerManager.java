package com.dravivan.sdklib.modulebus.conf;

import com.dravivan.sdklib.modulebus.net.BusinessMgmt;
import com.dravivan.sdklib.modulebus.net.BusinessProcess;
import com.dravivan.sdklib.modulebus.net.NetWorkMgmt;

/**
 * 业务层与网络层的入口
 */
public class ServerManager {

    /** 业务层：模块注册 */
    public static final BusinessProcess business = BusinessMgmt.getBusiness();

    /** 网络层：收到的数据入队 */
    public static final NetWorkMgmt netWorkMgmt = NetWorkMgmt.getNetWork();
}
