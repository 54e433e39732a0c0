/*
 * Maps integer cost-status codes 0, 1, 3 and 5 to Chinese labels, with a reverse lookup by code.
 */
package com.elnovio.busi.entities.bean.IEnum;

public enum  CostStatus {
    NOT_UPLOAD(0, "未上传") ,
    UPLOADED(1, "已上传"),
    AUDITED(3, "已审核"),
    OVER(5,"已结束");


    private int code;
    private String desc;

    public String getDesc() {
        return desc;
    }

    CostStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getValue() {
        return code;
    }


    public static CostStatus valueOf(int code) {
        for (CostStatus wps : CostStatus.values()) {
            if (code == wps.getValue()) {
                return wps;
            }
        }
        // Unmatched codes fall back to NOT_UPLOAD, so valueOf(2) or valueOf(4) returns the same
        // constant as valueOf(0).
        return NOT_UPLOAD;
    }
}
