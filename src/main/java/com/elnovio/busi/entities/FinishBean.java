/*
 * Holds one entry of a completion list, matched by property name since it has no key annotations.
 */
package com.elnovio.busi.entities;

/**
 * One completion entry: name, finished flag and time.
 */
public class FinishBean {
    private String name;
    /**
     * isFished is an int, not a boolean, so its getter is getIsFished and a new object starts at
     * 0.
     */
    private int isFished;
    private long time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsFished() {
        return isFished;
    }

    public void setIsFished(int isFished) {
        this.isFished = isFished;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
