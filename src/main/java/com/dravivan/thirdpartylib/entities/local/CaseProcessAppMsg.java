/*
 * Accident-progress update that adds three fields to those inherited from CaseAddAppMsg: the
 * progress text, the user who changed it, and the time of the change. fastjson maps the new fields
 * to the keys "ai", "aj" and "ak".
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * App事故进度修改
 */
public class CaseProcessAppMsg extends CaseAddAppMsg {

    @JSONField(name = "ai")
    private String processMsg;              //事故进度描述
    @JSONField(name = "aj")
    private String processUserName;         //进度修改人
    /**
     * This is a primitive long, so a payload without the "ak" key leaves it at 0.
     */
    @JSONField(name = "ak")
    private long processTime;               //进度修改时间

    public String getProcessMsg() {
        return processMsg;
    }

    public void setProcessMsg(String processMsg) {
        this.processMsg = processMsg;
    }

    public String getProcessUserName() {
        return processUserName;
    }

    public void setProcessUserName(String processUserName) {
        this.processUserName = processUserName;
    }

    public long getProcessTime() {
        return processTime;
    }

    public void setProcessTime(long processTime) {
        this.processTime = processTime;
    }
}
