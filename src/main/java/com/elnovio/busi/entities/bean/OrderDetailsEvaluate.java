/*
 * Holds an order's evaluation for JSON exchange: a free-text comment under key "d" and two integer
 * scores under keys "b" and "c", read and written through plain accessors.
 */
package com.elnovio.busi.entities.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 发货单详情-评价
 */
public class OrderDetailsEvaluate {
    @JSONField(name = "d")
    private String evaluate;//评价
    /**
     * The scores are ints, and the setters do no range check. An absent key leaves a score at 0.
     */
    @JSONField(name = "b")
    private int transPrescription;//运输规范评分
    @JSONField(name = "c")
    private int safeTask;//安全任务完成度评分

    public int getTransPrescription() {
        return transPrescription;
    }

    public void setTransPrescription(int transPrescription) {
        this.transPrescription = transPrescription;
    }

    public int getSafeTask() {
        return safeTask;
    }

    public void setSafeTask(int safeTask) {
        this.safeTask = safeTask;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }
}
