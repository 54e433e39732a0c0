/*
 * A plain bean with no key annotations, so a bean-based mapper matches its properties by their
 * getter and setter names. Every value starts at 0, false or null until set.
 */
package com.elnovio.busi.entities;

/**
 * One exam of a list: paper, times, score and whether it passed.
 */
public class ExamListBean {
    private int examId;
    private String examName;
    private int paperType;
    /**
     * startTime and endTime are longs, and both stay 0 until set.
     */
    private long startTime;
    private long endTime;
    /**
     * scort is read and written as the property "scort" through getScort and setScort, so renaming
     * the accessors changes the mapped key.
     */
    private int scort;
    /**
     * Because pass is a boolean, its getter is isPass, not getPass, and the property is still
     * "pass".
     */
    private boolean pass;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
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

    public int getScort() {
        return scort;
    }

    public void setScort(int scort) {
        this.scort = scort;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }
}
