/*
 * Binds one car-out record to keys "a", "e", "j", "k" and "l". The same annotations govern both
 * parsing and serialising, so a key change affects both directions.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A car-out (loading / unloading) record of 0x3b/40, with the keys 0x3b/39 sends.
 */
public class CarOutInfo {
    @JSONField(name = "a")
    private int type;
    /**
     * An int of metres, so dividing by 1000.0 gives kilometres; for example, 15300 is 15.3 km. An
     * int caps it near 2.1 million km.
     */
    @JSONField(name = "e")
    private int mileage;//里程，米
    @JSONField(name = "j")
    private String addr;
    /**
     * checkTime is a long, so millisecond timestamps fit.
     */
    @JSONField(name = "k")
    private long checkTime;
    @JSONField(name = "l")
    private String checkFiles;//图片文件id，逗号分隔

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMileage() {
        return mileage;
    }

    public void setMileage(int mileage) {
        this.mileage = mileage;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckFiles() {
        return checkFiles;
    }

    public void setCheckFiles(String checkFiles) {
        this.checkFiles = checkFiles;
    }
}
