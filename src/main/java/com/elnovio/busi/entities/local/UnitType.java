/*
 * Names a group of units and holds its Unit entries, which fastjson maps under the JSON keys "a"
 * and "b". The list starts empty, but setLists can replace it with any list, including null.
 */
package com.elnovio.busi.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UnitType {
    @JSONField(name = "a")
    private String UnitName;

    public List<Unit> getLists() {
        return lists;
    }

    public void setLists(List<Unit> lists) {
        this.lists = lists;
    }

    @JSONField(name = "b")
    private List<Unit> lists = new ArrayList<>();

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }


}
