/*
 * Three statuses, each carrying an int code and a description, with a lookup from code.
 */
package com.elnovio.examlib.entities.interfaces;

public enum  QuestionStatus {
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
     * Looks up by code (1 to 3), not by ordinal. Any other code, for example 0, yields WAITING.
     */
    public static QuestionStatus valueOf(int code) {
        for (QuestionStatus t : QuestionStatus.values()) {
            if (code == t.getValue()) {
                return t;
            }
        }
        return WAITING;
    }

}
