/*
 * Read-only event record of a name, description, image and start time, all strings; no shown code
 * assigns the fields, so they stay null unless filled from outside.
 */
package com.taldatec.newhkhshop.bean;

public class EventBean {
    private String activityname;
    private String description;
    private String img;
    private String starttime;

    public String getActivityname() {
        return activityname;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public String getStarttime() {
        return starttime;
    }
}
