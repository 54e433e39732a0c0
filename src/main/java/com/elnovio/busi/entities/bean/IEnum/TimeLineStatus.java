/*
 * Maps integer codes 1 to 12 to Chinese labels for waybill timeline steps. The blank lines only
 * group the constants and have no effect on lookup.
 */
package com.elnovio.busi.entities.bean.IEnum;

public enum TimeLineStatus {
    DISPATCH(1, "接单") ,
    DAY_ANSWER(2, "每日答题"),
    DAY_CHECK(3, "在途车检"),

    LUO_START(4,"罗马表(起)"),
    LOAD_CHECK(5,"到达装货地"),
    LOAD_POUND(6,"装货完成"),
    UNLOAD_CHECK(7,"到达卸货地"),
    UNLOAD_POUND(8,"卸货完成"),
    LUO_END(9,"罗马表(终)"),

    COST_CONFIRM(10,"费用确认"),
    FUEL(11,"运输完成"),
    SEND_CAR(12,"派车");


    private int code;
    private String desc;

    public String getDesc() {
        return desc;
    }

    TimeLineStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getValue() {
        return code;
    }


    public static TimeLineStatus valueOf(int code) {
        for (TimeLineStatus wps : TimeLineStatus.values()) {
            if (code == wps.getValue()) {
                return wps;
            }
        }
        // Unknown codes such as 0 or 13 return DISPATCH, so a bad code cannot be told apart from
        // code 1.
        return DISPATCH;
    }
}
