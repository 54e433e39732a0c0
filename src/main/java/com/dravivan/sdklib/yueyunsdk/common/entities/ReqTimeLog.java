/*
 * Mutable row of the request-time table holding one key and the millisecond time of its last
 * request. reqTime stays 0 until it is set.
 */
package com.dravivan.sdklib.yueyunsdk.common.entities;

/**
 * 请求时间记录：请求关键字与最近一次请求的时间（毫秒）
 */
public class ReqTimeLog {

    private String reqKey;
    private long reqTime;

    public String getReqKey() {
        return reqKey;
    }

    public void setReqKey(String reqKey) {
        this.reqKey = reqKey;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    @Override
    public String toString() {
        return "ReqTimeLog{reqKey='" + reqKey + "', reqTime=" + reqTime + '}';
    }
}
