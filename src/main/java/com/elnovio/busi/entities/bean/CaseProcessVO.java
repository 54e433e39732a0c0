package com.elnovio.busi.entities.bean;

/**
 * One handling step of an emergency (0x3a/82, "c" message, "f" time).
 */
public class CaseProcessVO {
    private String msg;
    private long createTime;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
