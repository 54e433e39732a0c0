/*
 * A plain result bean, matched by property name.
 */
package com.elnovio.busi.entities.interfaces;

/**
 * The result of a handed-in exam: pass and canOut (1 = yes) with its times.
 */
public class ExamResult1 {
    /**
     * pass and canOut are ints, not booleans, so a new object's 0 counts as no for both.
     */
    private int pass;
    private int canOut;
    /**
     * startTime and endTime are longs that stay 0 until set.
     */
    private long startTime;
    private long endTime;

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public int getCanOut() {
        return canOut;
    }

    public void setCanOut(int canOut) {
        this.canOut = canOut;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
