/*
 * Maps waybill status codes -1 to 6 to Chinese labels. valueOf(int) does a linear scan of values()
 * and returns the first constant whose code matches.
 */
package com.elnovio.busi.entities.bean.IEnum;

public enum WayBillStatus {
    CLOSE(-1,"已关闭"),
    NOT_UPLOAD(0, "未上传") ,
    DRIVER_CONFIRMING(1, "待司机确认"),
    DISPATCHER_CONFIRMING(2, "待调度确认"),
    IS_DISPATCHED(3, "已派单"),
    LOADING(4,"装货"),
    DISCHARGE(5,"卸货"),
    FINISHED(6,"已完成");

    private int code;
    private String desc;

    public String getDesc() {
        return desc;
    }

    WayBillStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getValue() {
        return code;
    }


    public static WayBillStatus valueOf(int code) {
        for (WayBillStatus wps : WayBillStatus.values()) {
            if (code == wps.getValue()) {
                return wps;
            }
        }
        // Unmatched codes return NOT_UPLOAD, so valueOf(7) and valueOf(0) give the same result,
        // while -1 correctly maps to CLOSE.
        return NOT_UPLOAD;
    }
}
