/*
 * Holds a driving licence's validity term, scrap period and picture list. fastjson binds each
 * field to the short JSON key in its @JSONField, so the key, not the Java field name, must match
 * the incoming payload.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DrivingLicenseBean {
    @JSONField(name = "g")
    private long termOfValidity;//有效期限：长期为0，否则绝对时间
    @JSONField(name = "h")
    private long scrapPeriod;//报废期

    @JSONField(name = "d")
    private List<String> pic;

    public long getTermOfValidity() {
        return termOfValidity;
    }

    public void setTermOfValidity(long termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public long getScrapPeriod() {
        return scrapPeriod;
    }

    public void setScrapPeriod(long scrapPeriod) {
        this.scrapPeriod = scrapPeriod;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }
}
