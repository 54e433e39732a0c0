/*
 * Hands out the ReqTimeManager singleton typed as IReqTimeManager, so callers depend only on the
 * interface.
 */
package com.dravivan.sdklib.yueyunsdk.utils;

import com.dravivan.sdklib.module.common.ReqTimeManager;
import com.dravivan.sdklib.yueyunsdk.common.IReqTimeManager;

/**
 * 请求时间间隔工具：取请求时间管理器
 */
public class ReqTimeIntervalUtils {

    public static IReqTimeManager getReqTimeManager() {
        return ReqTimeManager.getInstance();
    }
}
