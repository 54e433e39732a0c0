/*
 * Holds one transport line's details for JSON exchange through fastjson. Each field is bound to a
 * short key by its JSONField annotation, so the JSON does not use the Java field names. The
 * getters and setters read and write the fields directly, with no checks or conversion. They do
 * not copy lists either, so a caller that edits the list returned by getPointVOList is editing the
 * bean's own list.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class LineDetailBean {
    /**
     * fastjson maps the JSON by the key in the annotation, not by the field name. Renaming the
     * field id keeps the key "aa". Changing the name attribute stops JSON written with the old key
     * from being read into this field.
     */
    @JSONField(name = "aa")
    private int id;                         //线路ID
    @JSONField(name = "ab")
    private int companyId;                  //公司ID
    @JSONField(name = "a")
    private String name;                    //线路名称
    @JSONField(name = "b")
    private int msdsId;                     //MSDS ID
    @JSONField(name = "c")
    private String msdsName;                //MSDS名称
    /**
     * When a key is absent from the JSON, an int field such as this price keeps its Java default
     * of 0. A real zero price therefore looks the same as a missing one.
     */
    @JSONField(name = "d")
    private int priceLine;                  //线路价格
    @JSONField(name = "f")
    private int priceEtc;
    @JSONField(name = "g")
    private String loadAddr;                //装货地址
    @JSONField(name = "h")
    private String loadAddrDetail;          //装货地详细地址
    /**
     * The keys do not follow the field order: the point keys "k" and "l" are declared after the
     * unload address keys "i" and "j". Each point is held as a single string, so splitting it into
     * its two coordinates is left to whoever reads the bean.
     */
    @JSONField(name = "k")
    private String loadPoint;               //装货地经纬度
    @JSONField(name = "i")
    private String unloadAddr;              //卸货地址
    @JSONField(name = "j")
    private String unloadAddrDetail;        //卸货地详细地址
    @JSONField(name = "l")
    private String unloadPoint;             //卸货地经纬度
    @JSONField(name = "m")
    private int loadLocationId;             //装货地ID
    @JSONField(name = "n")
    private int unloadLocationId;           //卸货地ID
    @JSONField(name = "o")
    private int distance;                   //线路距离
    /**
     * createTime is a long, so it can hold values above 2147483647 that an int field could not. An
     * absent key leaves it at 0.
     */
    @JSONField(name = "ai")
    private long createTime;                //创建日期
    @JSONField(name = "q")
    private String unAddrName;
    @JSONField(name = "p")
    private String addrName;
    @JSONField(name = "u")
    private int duration;                   //线路耗时
    @JSONField(name = "t")
    private String remark;                  //备注
    /**
     * A missing or null "ac" key leaves pointVOList null, not an empty list. Code that iterates it
     * must check for null first.
     */
    @JSONField(name = "ac")
    private List<TransportLinePointVO> pointVOList; // 任务地点
    /**
     * Each audit user is stored as an int id, which is 0 when its key is absent, next to a String
     * name, which is null when absent. Nothing in the class keeps an id and its name consistent.
     */
    @JSONField(name = "ad")
    private String updateUserName;
    @JSONField(name = "ae")
    private int updateUserId;
    @JSONField(name = "af")
    private long updateTime;
    @JSONField(name = "ag")
    private int creatorUserId;
    @JSONField(name = "ah")
    private String creatorUserName;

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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it show up in this bean and
     * in anything else that holds the same list.
     */
    public List<TransportLinePointVO> getPointVOList() {
        return pointVOList;
    }

    /**
     * Stores the given list by reference. Null is accepted and stored as is.
     */
    public void setPointVOList(List<TransportLinePointVO> pointVOList) {
        this.pointVOList = pointVOList;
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
