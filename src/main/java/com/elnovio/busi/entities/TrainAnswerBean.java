/*
 * Pairs a quiz's questions with its result. questionBeans starts as an empty ArrayList, so reading
 * it before any set gives an empty list rather than null.
 */
package com.elnovio.busi.entities;

import com.elnovio.busi.entities.interfaces.QuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A training task's quiz: its questions and, once submitted, the counts and times.
 */
public class TrainAnswerBean {
    private int answerId;
    /**
     * setQuestionBeans stores the given reference without copying, so passing null makes
     * getQuestionBeans return null.
     */
    private List<QuestionBean> questionBeans = new ArrayList<>();
    /**
     * rightCount and wrongCount are stored separately, and nothing here ties their sum to the
     * number of questions.
     */
    private int rightCount;
    private int wrongCount;
    /**
     * Both times stay 0 until set, so endTime - startTime is only a duration once both are filled.
     */
    private long startTime;
    private long endTime;

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public List<QuestionBean> getQuestionBeans() {
        return questionBeans;
    }

    public void setQuestionBeans(List<QuestionBean> questionBeans) {
        this.questionBeans = questionBeans;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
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
