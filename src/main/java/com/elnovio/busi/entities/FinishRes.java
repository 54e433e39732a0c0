package com.elnovio.busi.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * The completion list of a training subject and its size.
 */
public class FinishRes {
    private List<FinishBean> lists = new ArrayList<>();
    private int size;

    public List<FinishBean> getLists() {
        return lists;
    }

    public void setLists(List<FinishBean> lists) {
        this.lists = lists;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
