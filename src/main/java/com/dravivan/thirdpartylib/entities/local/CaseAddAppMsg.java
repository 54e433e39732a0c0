/*
 * Accident report sent by the app: CarOrderAppMsg's fields plus the accident type, which fastjson
 * reads and writes under key "aa".
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * App事故上报；子类 CaseProcessAppMsg 的键从 "ai" 起
 */
public class CaseAddAppMsg extends CarOrderAppMsg {

    @JSONField(name = "aa")
    private int type;                   //事故类型

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
