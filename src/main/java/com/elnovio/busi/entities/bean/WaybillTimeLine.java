/*
 * Mutable holder tying one waybill id to an int lines value, a lineResult string and two long
 * times, hasTime and updateTime. It has only getters and setters, with no validation, no JSON
 * annotations and no Parcelable support, so any serializer sees the plain property names.
 */
package com.elnovio.busi.entities.bean;

public class WaybillTimeLine {

    private int wayBillId;
    private int lines;
    private String lineResult;
    private long hasTime;
    private long updateTime;

    public String getLineResult() {
        return lineResult;
    }

    public void setLineResult(String lineResult) {
        this.lineResult = lineResult;
    }

    public int getWayBillId() {
        return wayBillId;
    }

    public void setWayBillId(int wayBillId) {
        this.wayBillId = wayBillId;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public long getHasTime() {
        return hasTime;
    }

    public void setHasTime(long hasTime) {
        this.hasTime = hasTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
