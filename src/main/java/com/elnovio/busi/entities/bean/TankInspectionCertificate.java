package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The tank inspection certificate of a trailer (0x3b/50, key "e" of "d").
 */
public class TankInspectionCertificate {
    @JSONField(name = "g")
    private long testValidity;//检验有效期
    @JSONField(name = "d")
    private List<String> pics;

    public long getTestValidity() {
        return testValidity;
    }

    public void setTestValidity(long testValidity) {
        this.testValidity = testValidity;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
