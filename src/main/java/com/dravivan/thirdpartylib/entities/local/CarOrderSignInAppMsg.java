/*
 * A check-in message that adds the check-in location text, which fastjson maps to the JSON key
 * "aa".
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * App装货/卸货打卡
 */
public class CarOrderSignInAppMsg extends CarOrderAppMsg {

    @JSONField(name = "aa")
    private String addr;                //打卡位置

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
