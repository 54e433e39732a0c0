/*
 * Maps integer codes 0 to 5 to Chinese labels, with a reverse lookup by code.
 */
package com.elnovio.busi.entities.bean.IEnum;

public enum TransPrescriptionEnum {
    DEFAULT(0, ""),
    ONE(1,"不要气馁"),
    TWO(2,"仍需努力"),
    THREE(3, "继续加油"),
    FOUR(4,"继续保持"),
    FIVE(5,"完美执行");

    private int code;
    private String desc;

    public String getDesc() {
        return desc;
    }

    TransPrescriptionEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getValue() {
        return code;
    }

    public static TransPrescriptionEnum valueOf(int code) {
        for (TransPrescriptionEnum tpe : TransPrescriptionEnum.values()) {
            if (code == tpe.getValue()) {
                return tpe;
            }
        }
        // DEFAULT has code 0 and an empty label and is returned when no constant matches, for
        // example valueOf(6).
        return DEFAULT;
    }
}
