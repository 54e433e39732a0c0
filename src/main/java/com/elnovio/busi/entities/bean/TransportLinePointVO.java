/*
 * Each point maps key "a" to location, "b" to type and "c" to remark.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A point of a route (LineDetailBean "ac"); location is "lng,lat", type 1 a route node.
 */
public class TransportLinePointVO {
    /**
     * Both coordinates share one string, so readers split on the comma; for example, "120.1,30.2"
     * gives longitude 120.1 and latitude 30.2.
     */
    @JSONField(name = "a")
    private String location;
    /**
     * type is a raw int that starts at 0 until parsed.
     */
    @JSONField(name = "b")
    private int type;
    @JSONField(name = "c")
    private String remark;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
