// Plain stand-in for the Baidu map SDK's DrivingRoutePlanOption, written from this app's calls:
// the start and end of a driving route search.
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {

    private PlanNode from;
    private PlanNode to;

    public DrivingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
