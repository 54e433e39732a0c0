/*
 * Maps one task event record from the fastjson keys "a", "c", "d", "e" and "h" onto plain fields
 * with unchecked accessors.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TaskEventBean {
    @JSONField(name = "a")
    private int id;
    @JSONField(name = "c")
    private String eName;
    @JSONField(name = "d")
    private String eKey;
    /**
     * isDone is an int rather than a boolean, so whatever number the JSON sends is stored
     * unchanged. If the key is absent, it is 0.
     */
    @JSONField(name = "e")
    private int isDone;
    @JSONField(name = "h")
    private int rId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The accessor names keep the field's lowercase first letter (geteName, getrId). Under the
     * JavaBeans naming rule this resolves to the property names eName and rId.
     */
    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public String geteKey() {
        return eKey;
    }

    public void seteKey(String eKey) {
        this.eKey = eKey;
    }

    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    public int getrId() {
        return rId;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }
}
