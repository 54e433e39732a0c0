/*
 * Pairs a unit label with an integer code; fastjson reads and writes them under the JSON keys "a"
 * and "b", not under the field names.
 */
package com.elnovio.busi.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

public class Unit {
    @JSONField(name = "a")
    private String UnitValue;
    @JSONField(name = "b")
    private int UnitCode;

    public String getUnitValue() {
        return UnitValue;
    }

    public void setUnitValue(String unitValue) {
        UnitValue = unitValue;
    }

    public int getUnitCode() {
        return UnitCode;
    }

    public void setUnitCode(int unitCode) {
        UnitCode = unitCode;
    }

}
