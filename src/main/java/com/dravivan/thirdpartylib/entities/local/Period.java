/*
 * Pairs an ID card number with one timestamp, serialized by fastjson under the keys "a" and "b".
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

public class Period {

    @JSONField(name = "a")
    private String idCard;          //身份证号码
    @JSONField(name = "b")
    private long periodTime;        //时间戳

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public long getPeriodTime() {
        return periodTime;
    }

    public void setPeriodTime(long periodTime) {
        this.periodTime = periodTime;
    }

}
