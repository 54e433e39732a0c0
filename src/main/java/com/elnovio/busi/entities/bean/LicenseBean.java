package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A colleague's licence: pictures and closing date (0x39/111, under "d"; same keys as the certificates of 0x3b/52).
 */
public class LicenseBean {
    @JSONField(name = "c")
    private long dealTime;
    @JSONField(name = "ab")
    private List<String> images;

    public long getDealTime() {
        return dealTime;
    }

    public void setDealTime(long dealTime) {
        this.dealTime = dealTime;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
