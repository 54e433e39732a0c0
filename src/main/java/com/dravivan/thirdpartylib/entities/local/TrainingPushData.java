/*
 * Read-only holder for a new training-task push. It has no setters and no constructor arguments,
 * so its private fields can only be filled by reflection, for example a JSON parser that writes
 * fields directly.
 */
package com.dravivan.thirdpartylib.entities.local;

/**
 * 新培训任务推送数据
 */
public class TrainingPushData {

    private int taskId;             //任务id
    private String taskName;        //任务名称
    private long pubTime;           //发布时间
    private long startTime;         //开始时间
    private long endTime;           //结束时间
    private String remark;          //备注

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public long getPubTime() {
        return pubTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }
}
