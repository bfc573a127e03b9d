/*
 * Holds one date string with its Dtime text and a list of time strings; the setters assign without
 * this because each parameter differs from its capitalized field only by case.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class ShopCarPostTimeBean {
    private String Date;
    private String Dtime;
    private List<String> Time;



    public String getDtime() {
        return Dtime;
    }

    public void setDtime(String dtime) {
        Dtime = dtime;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public List<String> getTime() {
        return Time;
    }

    public void setTime(List<String> time) {
        Time = time;
    }

}
