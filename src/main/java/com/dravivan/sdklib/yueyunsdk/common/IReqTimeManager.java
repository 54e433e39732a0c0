/*
 * Throttles repeated requests by key by comparing a logged request time against an interval the
 * caller gives.
 */
package com.dravivan.sdklib.yueyunsdk.common;

import com.dravivan.sdklib.yueyunsdk.common.entities.ReqTimeLog;

/**
 * 请求时间管理：记录请求时间，按时间间隔判断是否需要再次请求
 */
public interface IReqTimeManager {

    void addOrUpdateLog(String key, long reqTime);

    ReqTimeLog getLastLog(String key);

    boolean needReq(String keyParam, long timeSpace);
}
