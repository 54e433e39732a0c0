/*
 * Holds a waybill schedule summary decoded through short fastjson keys: task counts, the task
 * list, monthly load and mileage figures, and a nested CarOrderVO object. Accessors store and
 * return the values as they are.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 运单日程
 */

public class TaskDayBean {
    @JSONField(name = "e")
    private String curTask; // 当前的告警
    /**
     * taskNum and finNum are stored independently. Nothing here keeps finNum at or below taskNum,
     * or ties either count to the size of taskList.
     */
    @JSONField(name = "f")
    private int taskNum; // 当前任务数
    @JSONField(name = "h")
    private int finNum; // 完成的任务数

    /**
     * Absent "j" or "m" keys leave taskList and carOrderVO null, not empty, so readers must check
     * for null before using them.
     */
    @JSONField(name = "j")
    private List<TaskBean> taskList; //任务列表

    /**
     * Absent "k" or "l" keys leave these monthly figures at 0, which looks the same as a real
     * zero.
     */
    @JSONField(name = "k")
    private int monthLoadTon; //运量
    @JSONField(name = "l")
    private int monthMileage; //里程

    @JSONField(name = "m")
    private CarOrderVO carOrderVO;


    public CarOrderVO getCarOrderVO() {
        return carOrderVO;
    }

    public void setCarOrderVO(CarOrderVO carOrderVO) {
        this.carOrderVO = carOrderVO;
    }

    public int getMonthMileage() {
        return monthMileage;
    }

    public void setMonthMileage(int monthMileage) {
        this.monthMileage = monthMileage;
    }

    public int getMonthLoadTon() {
        return monthLoadTon;
    }

    public void setMonthLoadTon(int monthLoadTon) {
        this.monthLoadTon = monthLoadTon;
    }

    public String getCurTask() {
        return curTask;
    }

    public void setCurTask(String curTask) {
        this.curTask = curTask;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getFinNum() {
        return finNum;
    }

    public void setFinNum(int finNum) {
        this.finNum = finNum;
    }

    public List<TaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskBean> taskList) {
        this.taskList = taskList;
    }
}
