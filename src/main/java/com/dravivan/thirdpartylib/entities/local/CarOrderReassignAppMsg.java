/*
 * A reassignment message that adds the new driver's name, read from and written to the JSON key
 * "aa" by fastjson.
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * App运单改派
 */
public class CarOrderReassignAppMsg extends CarOrderAppMsg {

    @JSONField(name = "aa")
    private String newDriverName;       //改派后的司机

    public String getNewDriverName() {
        return newDriverName;
    }

    public void setNewDriverName(String newDriverName) {
        this.newDriverName = newDriverName;
    }
}
