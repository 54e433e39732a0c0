/*
 * A cost-change message that fastjson maps by short JSON keys: "aa" carries the cost detail object
 * and "ab" the total, and inside the detail "a" carries the fee type name.
 */
package com.dravivan.thirdpartylib.entities.local;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * App运单费用变更
 */
public class CarOrderCostAppMsg extends CarOrderAppMsg {

    @JSONField(name = "aa")
    private CostDetail costDetail;      //费用明细
    /**
     * The total is an integer amount in fen, so 12345 means 123.45 yuan.
     */
    @JSONField(name = "ab")
    private int total;                  //总计（分）

    public CostDetail getCostDetail() {
        return costDetail;
    }

    public void setCostDetail(CostDetail costDetail) {
        this.costDetail = costDetail;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class CostDetail {
        @JSONField(name = "a")
        private String name;            //费用类型名称

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
