/*
 * Stores the base fields of a service log record under the same short fastjson keys as
 * LogbookDetailsBean, with plain accessors and no checks.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务日志基本信息
 */
public class LogbookInfo {
    /**
     * wayBillId is an int here, so a missing "a" key leaves 0. Callers cannot tell that apart from
     * a real id of 0.
     */
    @JSONField(name = "a")
    private int wayBillId;//运输单ID
    @JSONField(name = "b")
    private String addr;//地址
    @JSONField(name = "d")
    private String eventDetails;//事件详情
    @JSONField(name = "g")
    private long createTime;//日期

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getWayBillId() {
        return wayBillId;
    }

    public void setWayBillId(int wayBillId) {
        this.wayBillId = wayBillId;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getEventDetails() {
        return eventDetails;
    }

    public void setEventDetails(String eventDetails) {
        this.eventDetails = eventDetails;
    }
}
