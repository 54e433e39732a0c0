/*
 * fastjson fills a name, its text and a time from keys "a", "b" and "c".
 */
package com.elnovio.busi.entities;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One handling step of a vehicle check (0x51/20, list under "d").
 */
public class CheckProcessBean {
    @JSONField(name = "a")
    private String name;
    @JSONField(name = "b")
    private String content;
    /**
     * The time is a long, so millisecond timestamps fit; they pass the int limit of about 2.1
     * billion.
     */
    @JSONField(name = "c")
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
