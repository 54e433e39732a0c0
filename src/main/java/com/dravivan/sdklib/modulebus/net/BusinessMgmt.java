/*
 * Creates one BusinessDataProcess at class load and returns that same object under two types: the
 * public BusinessProcess and the package-private BusinessNotify for the network layer.
 */
package com.dravivan.sdklib.modulebus.net;

/**
 * 业务管理入口：同一个业务数据分发对象，对业务层与网络层分别提供接口
 */
public final class BusinessMgmt {

    private static final BusinessDataProcess business = new BusinessDataProcess();

    private BusinessMgmt() {
    }

    public static BusinessProcess getBusiness() {
        return business;
    }

    static BusinessNotify getNetBusiness() {
        return business;
    }
}
