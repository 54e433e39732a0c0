/*
 * Data bean for one vehicle check record, serialized by fastjson under short keys ("a" to "g",
 * then "aa" to "ak") rather than the Java field names. It carries company, vehicle and trailer
 * numbers and ids, and the user's name and phone. It also holds the check's id, result, length and
 * next value, three timestamps plus a process time, and an event id and name. createTime and
 * checkTime each have both a long and a Long setter. The checkDate, checkTime and createTime
 * getters return boxed Long.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CarCheckLog {

    /**
     * The annotation name, not the field name, is the JSON key. Renaming the field leaves the JSON
     * unchanged, but changing the name string breaks matching with existing JSON.
     */
    @JSONField(name = "a")
    private int id;
    @JSONField(name = "b")
    private int companyId;

    //计时截止
    @JSONField(name = "c")
    private long checkDate;

    @JSONField(name = "d")
    private String carNo;
    @JSONField(name = "e")
    private String guaNo;
    @JSONField(name = "f")
    private String userName;
    @JSONField(name = "g")
    private String userPhone;
    /**
     * Keys switch to two letters from here on; each key must stay unique in this class or two
     * fields would claim the same JSON property.
     */
    @JSONField(name = "aa")
    private int checkId;
    @JSONField(name = "ab")
    private int checkResult;
    @JSONField(name = "ac")
    private int checkLong;
    @JSONField(name = "ad")
    private int checkNext;
    @JSONField(name = "ae")
    private long createTime;
    @JSONField(name = "af")
    private long checkTime;
    @JSONField(name = "ag")
    private long processTime;

    @JSONField(name = "ah")
    private String eventId;

    @JSONField(name = "ai")
    private String eventName;

    @JSONField(name = "aj")
    private int truckId;

    @JSONField(name = "ak")
    private int truckGuaId;


    public int getTruckId() {
        return truckId;
    }

    /**
     * Primitive overload of setCreateTime. The Long overload further down writes the same field,
     * so both paths end in the same stored value.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public void setTruckId(int truckId) {
        this.truckId = truckId;
    }

    public int getTruckGuaId() {
        return truckGuaId;
    }

    public void setTruckGuaId(int truckGuaId) {
        this.truckGuaId = truckGuaId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getProcessTime() {
        return processTime;
    }

    public void setProcessTime(long processTime) {
        this.processTime = processTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * Autoboxes the primitive field, so the result is never null.
     */
    public Long getCheckDate() {
        return checkDate;
    }

    /**
     * The argument is unboxed into a long field, so passing null throws NullPointerException.
     */
    public void setCheckDate(Long checkDate) {
        this.checkDate = checkDate;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getGuaNo() {
        return guaNo;
    }

    public void setGuaNo(String guaNo) {
        this.guaNo = guaNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public int getCheckLong() {
        return checkLong;
    }

    public void setCheckLong(int checkLong) {
        this.checkLong = checkLong;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    /**
     * Boxed overload of the earlier primitive setter; unlike that one, a null argument throws
     * NullPointerException on unboxing.
     */
    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public int getCheckNext() {
        return checkNext;
    }

    public void setCheckNext(int checkNext) {
        this.checkNext = checkNext;
    }

    /**
     * Boxed view of the primitive createTime, so it is never null.
     */
    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Boxed overload; it shares the field with the primitive setCreateTime and throws on a null
     * argument.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}
