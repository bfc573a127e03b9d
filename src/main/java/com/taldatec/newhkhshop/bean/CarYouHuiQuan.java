/*
 * A coupon name plus start and end time strings; TicketAdapter shows the two times joined as start
 * - end.
 */
package com.taldatec.newhkhshop.bean;

public class CarYouHuiQuan {
    private String name;
    private String startTime;
    private String endTime;

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
