package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Exam result message built on CarOrderAppMsg. It uses the same keys "aa" to "af" as
 * CarCheckAppMsg but maps them differently: here "ac" is checkNum, "ae" is a long checklong and
 * "af" is checkTime, and there is no checkId. Because the shared keys carry different fields, a
 * payload has to be read with the class that produced it.
 */
public class ExamAppMsg extends CarOrderAppMsg {

    @JSONField(name = "aa")
    private int id;                     //唯一id
    @JSONField(name = "ab")
    private int checkResult;            //考核结果
    @JSONField(name = "ac")
    private int checkNum;
    @JSONField(name = "ad")
    private int checkNext;              //是否有下一条指令
    /**
     * Declared as a long here, while CarCheckAppMsg keeps checklong as an int.
     */
    @JSONField(name = "ae")
    private long checklong;              //操作时长
    @JSONField(name = "af")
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

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public int getCheckNext() {
        return checkNext;
    }

    public void setCheckNext(int checkNext) {
        this.checkNext = checkNext;
    }

    public long getChecklong() {
        return checklong;
    }

    public void setChecklong(long checklong) {
        this.checklong = checklong;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }
}
