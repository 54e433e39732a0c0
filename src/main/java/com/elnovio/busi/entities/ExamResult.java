/*
 * Holds an exam outcome as a qualified flag, a score and an ExamStatus grade, with the grade
 * defaulting to NO_PASS. The enum maps codes 1 to 5 to grade texts.
 */
package com.elnovio.busi.entities;

public class ExamResult {
    private boolean isQualified;
    private int score;
    private ExamStatus examStatus = ExamStatus.NO_PASS;

    public enum ExamStatus {
        NO_PASS(1,"不合格"),
        PASS(2,"合格"),
        GOOD(3,"良好"),
        EXCELLENT(4,"优秀"),
        FULL(5,"满分");

        ExamStatus(int code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        private int code;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public int getValue() {
            return code;
        }

        /**
         * Scans the five grades linearly by code. Codes outside 1 to 5, such as 0 or 6, return
         * NO_PASS instead of null.
         */
        public static ExamStatus valueOf(int value) {
            for (ExamStatus status : values()) {
                if (value == status.getValue()) {
                    return status;
                }
            }
            return NO_PASS;
        }

    }

    public ExamStatus getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(ExamStatus examStatus) {
        this.examStatus = examStatus;
    }

    public int getScore() {
        return score;
    }

    /**
     * Setting the score changes neither examStatus nor isQualified; each one is set separately.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public boolean isQualified() {
        return isQualified;
    }

    public void setQualified(boolean qualified) {
        isQualified = qualified;
    }
}
