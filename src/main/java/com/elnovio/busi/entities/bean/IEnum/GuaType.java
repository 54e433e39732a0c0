/*
 * Maps integer codes 8 to 14 to Chinese labels, plus DEFAULE with code 100 as the fallback.
 * valueOf(int) finds a constant by code through a linear scan of values().
 */
package com.elnovio.busi.entities.bean.IEnum;

public enum GuaType {

        DEFAULE(100, "- -"),
        EIGHT(8, "重型罐式半挂车"),
        NIGHT(9, "重型仓栅式半挂车"),
        TEN(10, "重型低平板半挂车"),
        ELEVEN(11, "重型集装箱半挂车"),
        TWELVE(12, "重型普通半挂车"),
        THIRTEEN(13, "重型厢式半挂车"),
        FOURTEEN(14, "重型平板半挂车");

        private int code;
        private String desc;

        public String getDesc() {
                return desc;
        }

        GuaType(int code, String desc) {
                this.code = code;
                this.desc = desc;
        }

        public int getValue() {
                return code;
        }


        public static GuaType valueOf(int code) {
                for (GuaType wps : GuaType.values()) {
                        if (code == wps.getValue()) {
                                return wps;
                        }
                }
                // Any code other than 8 to 14 or 100 lands here, for example valueOf(1) returns
                // DEFAULE.
                return DEFAULE;
        }
}
