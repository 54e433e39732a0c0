/*
 * Holds an identity card record: two file ids, a processing time, the holder's name and the card
 * number. fastjson binds each field to the single-letter JSON key in its @JSONField. A missing key
 * leaves a string field null and dealTime at 0.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class IdCardBean {
    @JSONField(name = "a")
    private String zFileId;
    @JSONField(name = "b")
    private String fFileId;
    @JSONField(name = "c")
    private long dealTime;
    @JSONField(name = "d")
    private String name;
    @JSONField(name = "e")
    private String idCardNum;


    /**
     * The accessor keeps the field's lowercase first letter; the JSON key still comes from the
     * annotation on the field.
     */
    public String getzFileId() {
        return zFileId;
    }

    public void setzFileId(String zFileId) {
        this.zFileId = zFileId;
    }

    public String getfFileId() {
        return fFileId;
    }

    public void setfFileId(String fFileId) {
        this.fFileId = fFileId;
    }

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }
}
