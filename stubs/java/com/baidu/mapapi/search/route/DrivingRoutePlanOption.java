// Stand-in for Baidu Map SDK (com.baidu.mapapi.search.route.DrivingRoutePlanOption): start, end, points to pass and the policy of a driving route search.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRoutePlanOption {

    public enum DrivingPolicy {
        ECAR_TIME_FIRST
    }

    PlanNode from;
    PlanNode to;
    List<PlanNode> passBy;
    DrivingPolicy policy;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public DrivingRoutePlanOption passBy(List<PlanNode> passBy) {
        this.passBy = passBy;
        return this;
    }

    public DrivingRoutePlanOption policy(DrivingPolicy policy) {
        this.policy = policy;
        return this;
    }
}
