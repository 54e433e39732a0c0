/*
 * Holds a paper while it is answered and afterwards. questionBeans starts as an empty ArrayList,
 * so questions can be added at once, and the counts and times stay 0 until the result is set.
 */
package com.elnovio.busi.entities.interfaces;

import java.util.ArrayList;
import java.util.List;

/**
 * An exam paper: its id and questions, and after answering the counts and times.
 */
public class ExamListsBean {
    private int examId;
    /**
     * setQuestionBeans stores the given reference without copying, so a null argument makes the
     * getter return null.
     */
    private List<QuestionBean> questionBeans = new ArrayList<>();
    /**
     * correctNum and errorNum are set independently, and nothing here ties their sum to the number
     * of questions.
     */
    private int correctNum;
    private int errorNum;
    /**
     * The times are longs, so millisecond values fit, and endTime - startTime gives the duration
     * once both are set.
     */
    private long startTime;
    private long endTime;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public List<QuestionBean> getQuestionBeans() {
        return questionBeans;
    }

    public void setQuestionBeans(List<QuestionBean> questionBeans) {
        this.questionBeans = questionBeans;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(int errorNum) {
        this.errorNum = errorNum;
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
