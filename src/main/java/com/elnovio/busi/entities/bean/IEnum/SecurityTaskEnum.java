/*
 * Maps integer codes 0 to 5 to Chinese labels, with a reverse lookup by code.
 */
package com.elnovio.busi.entities.bean.IEnum;

public enum  SecurityTaskEnum {
    DEFAULT(0, ""),
    ONE(1,"加强意识"),
    TWO(2,"仍需努力"),
    THREE(3, "继续加油"),
    FOUR(4,"继续保持"),
    FIVE(5,"安全执行");

    private int code;
    private String desc;

    public String getDesc() {
        return desc;
    }

    SecurityTaskEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getValue() {
        return code;
    }

    public static SecurityTaskEnum valueOf(int code) {
        for (SecurityTaskEnum ste : SecurityTaskEnum.values()) {
            if (code == ste.getValue()) {
                return ste;
            }
        }
        // DEFAULT has code 0 and an empty label and is returned for any unmatched code, for
        // example valueOf(6).
        return DEFAULT;
    }
}
