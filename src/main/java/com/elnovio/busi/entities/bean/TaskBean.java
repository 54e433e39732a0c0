/*
 * Binds keys "a", "c", "d" and "e" to fields. The getters and setters are named gettName,
 * settName, gettKey and settKey, while the JSON keys come from the annotations.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One task of the day (in TaskDayBean "j"); tKey names the task, isDone 1 when finished.
 */
public class TaskBean {
    @JSONField(name = "a")
    private int id;
    @JSONField(name = "c")
    private String tName;
    @JSONField(name = "d")
    private String tKey;
    /**
     * isDone is an int, so a task counts as finished only at 1, and a new object starts at 0.
     */
    @JSONField(name = "e")
    private int isDone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String gettName() {
        return tName;
    }

    public void settName(String tName) {
        this.tName = tName;
    }

    public String gettKey() {
        return tKey;
    }

    public void settKey(String tKey) {
        this.tKey = tKey;
    }

    public int getIsDone() {
        return isDone;
    }

    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }
}
