/*
 * Holds three daily status codes as plain ints. It also defines an OutStatus enum that pairs a
 * numeric code with display text.
 */
package com.elnovio.busi.entities;

public class EveryDayStatus {
    private int checkStatus;
    private int driverOutStatus;//司机外勤
    private int examStatus;//安全培训学习
    public enum OutStatus {
        NO(-1,"未出车"),
        Yes(1,"已出车");

        OutStatus(int code, String desc) {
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
         * Overloads the enum's built-in valueOf(String) and scans values() for a matching code.
         * Any unknown code falls back to NO, so valueOf(0) returns NO with code -1 and never
         * returns null.
         */
        public static OutStatus valueOf(int value) {
            for (OutStatus status : values()) {
                if (value == status.getValue()) {
                    return status;
                }
            }
            return NO;
        }

    }



    public int getDriverOutStatus() {
        return driverOutStatus;
    }

    public void setDriverOutStatus(int driverOutStatus) {
        this.driverOutStatus = driverOutStatus;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
}
