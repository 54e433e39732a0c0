/*
 * Lists question states, each with an int code and a Chinese label; valueOf(int) maps a code back
 * to its constant.
 */
package com.elnovio.busi.entities.interfaces;

public enum QuestionStatus {
    CONFIRM(1, "判断题"),
    WAIT_ACC(2, "单选题"),
    WAITING(3, "多选题");

    private int code;

    private String desc;

    public String getDesc() {
        return desc;
    }

    QuestionStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }


    public int getValue() {
        return code;
    }

    /**
     * Unknown codes, for example 0, fall back to WAITING instead of throwing.
     */
    public static QuestionStatus valueOf(int code) {
        QuestionStatus[] nEnums = QuestionStatus.values();
        for (QuestionStatus v : nEnums) {
            if (code == v.getValue()) {
                return v;
            }
        }
        return WAITING;
    }
}
