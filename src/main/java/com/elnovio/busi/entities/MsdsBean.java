/*
 * Carries one record parsed from JSON: an id, a name and an alternate name, UNNum, casNo, a hazard
 * category and a url, under one-letter keys a to g. The keys come from the annotations, so casNo
 * is read from g and url from f regardless of field order.
 */
package com.elnovio.busi.entities;

import com.alibaba.fastjson.annotation.JSONField;

public class MsdsBean {

    @JSONField(name = "a")
    private int zhuId;

    @JSONField(name = "b")
    private String name;

    @JSONField(name = "c")
    private String anotherName;

    /**
     * The capitalised field name is kept as it stands; the annotation, not the name, fixes its
     * JSON key as d.
     */
    @JSONField(name = "d")
    private String UNNum;


    @JSONField(name = "g")
    private String casNo;


    @JSONField(name = "e")
    private String hazardCategory;     //危险类别

    @JSONField(name = "f")
    private String url;


    public int getZhuId() {
        return zhuId;
    }

    public void setZhuId(int zhuId) {
        this.zhuId = zhuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnotherName() {
        return anotherName;
    }

    public void setAnotherName(String anotherName) {
        this.anotherName = anotherName;
    }

    public String getUNNum() {
        return UNNum;
    }

    public String getCasNo() {
        return casNo;
    }

    public void setCasNo(String casNo) {
        this.casNo = casNo;
    }

    public void setUNNum(String UNNum) {
        this.UNNum = UNNum;
    }

    public String getHazardCategory() {
        return hazardCategory;
    }

    public void setHazardCategory(String hazardCategory) {
        this.hazardCategory = hazardCategory;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
