/*
 * fastjson serialises this request body. The paper id goes under key "a", and the enterprise id
 * and paging go under "w", "x" and "y".
 */
package com.elnovio.busi.entities;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The request of a check paper's list (0x51/16).
 */
public class CheckListReq {
    @JSONField(name = "a")
    private int testPaperId;
    @JSONField(name = "w")
    private int entId;
    /**
     * page and size start at 0 and are sent as set, and nothing here checks their range.
     */
    @JSONField(name = "x")
    private int page;
    @JSONField(name = "y")
    private int size;

    public int getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(int testPaperId) {
        this.testPaperId = testPaperId;
    }

    public int getEntId() {
        return entId;
    }

    public void setEntId(int entId) {
        this.entId = entId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
