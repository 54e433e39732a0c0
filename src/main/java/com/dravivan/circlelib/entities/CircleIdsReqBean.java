/*
 * Carries the three parameters of a circle-id request: a request type, a user id and a timestamp.
 * All three are set once in the constructor, and no setters exist to change them.
 */
package com.dravivan.circlelib.entities;

public class CircleIdsReqBean {
    private int reqType;
    private String userId;
    private long timestamp;

    public CircleIdsReqBean(final int type, final String userId, final long timestamp) {
        this.reqType = type;
        this.userId = userId;
        this.timestamp = timestamp;
    }

    public int getReqType() {
        return reqType;
    }

    public String getUserId() {
        return userId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
