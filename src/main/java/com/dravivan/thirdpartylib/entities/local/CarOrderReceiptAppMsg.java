/*
 * A weigh-slip message that adds one integer quantity in kilograms, carried by fastjson under the
 * JSON key "aa".
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * App磅单上传（装货/卸货）
 */
public class CarOrderReceiptAppMsg extends CarOrderAppMsg {

    @JSONField(name = "aa")
    private int value;                  //数量（千克）

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
