/*
 * Holds one transport route between a loading and an unloading place as fastjson maps it from
 * short JSON keys. It records the chemical carried, a route price and an ETC discount, both
 * addresses with detail text, names, coordinate strings and location ids, and the distance and
 * duration. It also records who created and last updated the route. It has no logic: values are
 * stored and returned unchanged, and an absent key leaves an int or long at 0 and a string at
 * null.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class LineBean {

    /**
     * The keys run a to d, skip e, continue f to q, skip r to t, then use u and two-letter keys.
     * id takes aa although it is declared last, so check the whole list before assigning a new
     * key.
     */
    @JSONField(name = "a")
    private String name;
    @JSONField(name = "b")
    private int msdsId;
    @JSONField(name = "c")
    private String msdsName;
    /**
     * Route price and ETC discount are separate ints; this class never combines or subtracts them.
     */
    @JSONField(name = "d")
    private int priceLine;
    @JSONField(name = "f")
    private int priceEtc;//etc优惠
    @JSONField(name = "g")
    private String loadAddr;
    @JSONField(name = "h")
    private String loadAddrDetail;
    @JSONField(name = "i")
    private String unloadAddr;
    @JSONField(name = "j")
    private String unloadAddrDetail;
    /**
     * Both coordinate fields are single strings that this class does not parse or check.
     */
    @JSONField(name = "k")
    private String loadPoint;//经纬度
    @JSONField(name = "l")
    private String unloadPoint;//经纬度
    /**
     * Location ids for the two ends are stored apart from the address strings, and nothing here
     * keeps the two consistent.
     */
    @JSONField(name = "m")
    private int loadLocationId;
    @JSONField(name = "n")
    private int unloadLocationId;
    @JSONField(name = "o")
    private String addrName;
    @JSONField(name = "p")
    private String unAddrName;
    /**
     * Distance and duration are plain ints whose unit is neither stated nor converted in this
     * class.
     */
    @JSONField(name = "q")
    private int distance;
    @JSONField(name = "u")
    private int duration;
    /**
     * Updater and creator each have a separate name and id field, and nothing links a name to its
     * id.
     */
    @JSONField(name = "ad")
    private String updateUserName;
    @JSONField(name = "ae")
    private int updateUserId;
    /**
     * Times are longs while user ids are ints.
     */
    @JSONField(name = "af")
    private long updateTime;
    @JSONField(name = "ag")
    private int creatorUserId;
    @JSONField(name = "ah")
    private String creatorUserName;
    @JSONField(name = "ai")
    private long createTime;

    /**
     * The JSON key, not the declaration position, decides the mapping, so this field's place at
     * the end has no effect on parsing.
     */
    @JSONField(name = "aa")
    private int id;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMsdsId() {
        return msdsId;
    }

    public void setMsdsId(int msdsId) {
        this.msdsId = msdsId;
    }

    public String getMsdsName() {
        return msdsName;
    }

    public void setMsdsName(String msdsName) {
        this.msdsName = msdsName;
    }

    public int getPriceLine() {
        return priceLine;
    }

    public void setPriceLine(int priceLine) {
        this.priceLine = priceLine;
    }

    public int getPriceEtc() {
        return priceEtc;
    }

    public void setPriceEtc(int priceEtc) {
        this.priceEtc = priceEtc;
    }

    public String getLoadAddr() {
        return loadAddr;
    }

    public void setLoadAddr(String loadAddr) {
        this.loadAddr = loadAddr;
    }

    public String getLoadAddrDetail() {
        return loadAddrDetail;
    }

    public void setLoadAddrDetail(String loadAddrDetail) {
        this.loadAddrDetail = loadAddrDetail;
    }

    public String getUnloadAddr() {
        return unloadAddr;
    }

    public void setUnloadAddr(String unloadAddr) {
        this.unloadAddr = unloadAddr;
    }

    public String getUnloadAddrDetail() {
        return unloadAddrDetail;
    }

    public void setUnloadAddrDetail(String unloadAddrDetail) {
        this.unloadAddrDetail = unloadAddrDetail;
    }

    public String getLoadPoint() {
        return loadPoint;
    }

    public void setLoadPoint(String loadPoint) {
        this.loadPoint = loadPoint;
    }

    public String getUnloadPoint() {
        return unloadPoint;
    }

    public void setUnloadPoint(String unloadPoint) {
        this.unloadPoint = unloadPoint;
    }

    public int getLoadLocationId() {
        return loadLocationId;
    }

    public void setLoadLocationId(int loadLocationId) {
        this.loadLocationId = loadLocationId;
    }

    public int getUnloadLocationId() {
        return unloadLocationId;
    }

    public void setUnloadLocationId(int unloadLocationId) {
        this.unloadLocationId = unloadLocationId;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getUnAddrName() {
        return unAddrName;
    }

    public void setUnAddrName(String unAddrName) {
        this.unAddrName = unAddrName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    public int getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(int updateUserId) {
        this.updateUserId = updateUserId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(int creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getCreatorUserName() {
        return creatorUserName;
    }

    public void setCreatorUserName(String creatorUserName) {
        this.creatorUserName = creatorUserName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
