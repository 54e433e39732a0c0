/*
 * Carries one service log entry bound to JSON through the fastjson keys "a", "b", "d" and "g",
 * with plain getters and setters and no validation.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 服务日志详情
 */
public class LogbookDetailsBean {
    /**
     * Uses the same keys as LogbookInfo, but wayBillId is a String here, so the value under "a" is
     * kept as text instead of being read into an int.
     */
    @JSONField(name = "a")
    private String wayBillId;//运输单ID
    @JSONField(name = "b")
    private String addr;//地址
    @JSONField(name = "d")
    private String eventDetails;//事件详情
    @JSONField(name = "g")
    private long createTime;//时间

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getWayBillId() {
        return wayBillId;
    }

    public void setWayBillId(String wayBillId) {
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
