/*
 * Binds waybill keys to fields through @JSONField. The Java names can change freely, but each
 * annotation value must match the key in the JSON. The keys used are sparse, running from "a" to
 * "ad" with gaps, and fastjson by default skips keys that no field declares.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The current waybill shown on the task tab (TaskDayBean "m"), with the waybill keys of 0x3a.
 */
public class CarOrderVO {
    @JSONField(name = "a")
    private int id;
    /**
     * status is a raw int that starts at 0, and no constants for its values appear here.
     */
    @JSONField(name = "e")
    private int status;
    @JSONField(name = "f")
    private String msdsName;
    @JSONField(name = "g")
    private String loadAddr;
    @JSONField(name = "h")
    private String unloadAddr;
    /**
     * loadTime is a long, so millisecond timestamps fit, and it is 0 until parsed.
     */
    @JSONField(name = "i")
    private long loadTime;
    /**
     * Arith.div3(preLoadNum, 1000.0) turns these kilograms into tonnes to three places; for
     * example, 12345 gives 12.345. An int caps the amount near 2.1 million tonnes.
     */
    @JSONField(name = "l")
    private int preLoadNum;//预装量，千克
    /**
     * msdsSid and msdsName come from separate keys, so nothing here keeps the id and the name in
     * step.
     */
    @JSONField(name = "q")
    private int msdsSid;
    /**
     * carId with carNo, and guaId with guaNo, each pair an id with a plate number. They are parsed
     * from separate keys and set independently.
     */
    @JSONField(name = "aa")
    private int carId;
    @JSONField(name = "ab")
    private String carNo;
    @JSONField(name = "ac")
    private int guaId;
    @JSONField(name = "ad")
    private String guaNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsdsName() {
        return msdsName;
    }

    public void setMsdsName(String msdsName) {
        this.msdsName = msdsName;
    }

    public String getLoadAddr() {
        return loadAddr;
    }

    public void setLoadAddr(String loadAddr) {
        this.loadAddr = loadAddr;
    }

    public String getUnloadAddr() {
        return unloadAddr;
    }

    public void setUnloadAddr(String unloadAddr) {
        this.unloadAddr = unloadAddr;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public int getPreLoadNum() {
        return preLoadNum;
    }

    public void setPreLoadNum(int preLoadNum) {
        this.preLoadNum = preLoadNum;
    }

    public int getMsdsSid() {
        return msdsSid;
    }

    public void setMsdsSid(int msdsSid) {
        this.msdsSid = msdsSid;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public int getGuaId() {
        return guaId;
    }

    public void setGuaId(int guaId) {
        this.guaId = guaId;
    }

    public String getGuaNo() {
        return guaNo;
    }

    public void setGuaNo(String guaNo) {
        this.guaNo = guaNo;
    }
}
