/*
 * ID-card record holding the card number, an expiry timestamp, a source type and the days left
 * before expiry, serialized by fastjson under the keys "a" to "d".
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

public class IDNumberAppMsg {

    @JSONField(name = "a")
    private String idNumber;        //身份证号
    @JSONField(name = "b")
    private Long expireTime;        //过期时间戳
    @JSONField(name = "c")
    private Integer resType;        //来源
    @JSONField(name = "d")
    private Integer expireDays;     //距离过期天数

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getResType() {
        return resType;
    }

    public void setResType(Integer resType) {
        this.resType = resType;
    }

    public Integer getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(Integer expireDays) {
        this.expireDays = expireDays;
    }
}
