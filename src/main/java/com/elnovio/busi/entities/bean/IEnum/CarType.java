/*
 * Maps integer vehicle-type codes to Chinese display labels. The static valueOf(int) overload
 * scans values() in declaration order and returns the first constant whose code matches, and any
 * unlisted code such as 0 or 10 yields DEFAULE.
 */
package com.elnovio.busi.entities.bean.IEnum;

public enum  CarType {
    DEFAULE(100, "- -"),
    ONE(1,"重型半挂牵引车"),
    TWO(2,"中型半挂牵引车"),
    THREE(3, "轻型半挂牵引车"),
    FOUR(4,"平板车"),
    FIVE(5, "牵引车"),
    SIX(6, "重型特殊结构车"),
    SEVEN(7, "其他"),
    EIGHT(8,"重型仓栅式货车"),
    NIGHT(9,"重型罐式货车");

    private int code;
    private String desc;

    public String getDesc() {
        return desc;
    }

    CarType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getValue() {
        return code;
    }


    public static CarType valueOf(int code) {
        for (CarType wps : CarType.values()) {
            if (code == wps.getValue()) {
                return wps;
            }
        }
        // Fallback for an unmatched code, for example valueOf(0), is DEFAULE, whose own code is
        // 100.
        return DEFAULE;
    }
}
