/*
 * Order-check message that adds a check record to the order fields inherited from CarOrderAppMsg.
 * fastjson reads and writes each field under the short key in its JSONField annotation, not under
 * its Java name. The keys here are two letters starting with "a", so they never clash with the
 * one-letter keys of the parent.
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

public class CarCheckAppMsg extends CarOrderAppMsg {

    @JSONField(name = "aa")
    private int id;                     //唯一id
    @JSONField(name = "ab")
    private int checkResult;            //考核结果
    @JSONField(name = "ac")
    private int checklong;              //操作时长
    @JSONField(name = "ad")
    private int checkNext;              //是否有下一条指令
    /**
     * The wire layout comes from the annotations, not from declaration order: "af" holds checkId
     * here, while "ae" below holds checkTime.
     */
    @JSONField(name = "af")
    private String checkId;
    @JSONField(name = "ae")
    private long checkTime;             //考核时间


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public int getChecklong() {
        return checklong;
    }

    public void setChecklong(int checklong) {
        this.checklong = checklong;
    }

    public int getCheckNext() {
        return checkNext;
    }

    public void setCheckNext(int checkNext) {
        this.checkNext = checkNext;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }
}
