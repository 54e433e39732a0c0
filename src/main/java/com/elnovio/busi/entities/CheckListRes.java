/*
 * Receives a JSON page of check items: the list under key d, a total count under z and a status
 * under a. The list starts empty, so getList is non-null unless setList replaces it.
 */
package com.elnovio.busi.entities;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class CheckListRes {

    @JSONField(name = "a")
    private String status;

    @JSONField(name = "z")
    private int total;

    @JSONField(name = "d")
    private List<CheckResBean> list = new ArrayList<>();

    public List<CheckResBean> getList() {
        return list;
    }

    public void setList(List<CheckResBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
