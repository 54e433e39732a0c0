/*
 * A plain bean of join details. meetingNum is a string, so leading zeros in the number survive.
 */
package com.elnovio.busi.local;

/**
 * A meeting to join: number, password and type.
 */
public class MeetingInfo {
    private String meetingNum;
    private String meetingPsw;
    /**
     * meetingType is an int that starts at 0 until set.
     */
    private int meetingType;

    public String getMeetingNum() {
        return meetingNum;
    }

    public void setMeetingNum(String meetingNum) {
        this.meetingNum = meetingNum;
    }

    public String getMeetingPsw() {
        return meetingPsw;
    }

    public void setMeetingPsw(String meetingPsw) {
        this.meetingPsw = meetingPsw;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }
}
