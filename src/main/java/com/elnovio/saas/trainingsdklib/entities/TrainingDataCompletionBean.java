package com.elnovio.saas.trainingsdklib.entities;

/**
 * One member's progress on a training task: who, status (3 finished) and when it was completed.
 */
public class TrainingDataCompletionBean {

    int userId;
    String userName;
    int status;
    long completeTime;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }
}
