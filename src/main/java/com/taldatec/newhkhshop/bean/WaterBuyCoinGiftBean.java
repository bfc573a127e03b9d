/*
 * Pairs a comname text with a num text; num is a string, so a count such as "3" must be parsed
 * before use.
 */
package com.taldatec.newhkhshop.bean;

public class WaterBuyCoinGiftBean {

    String comname;
    String num;

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
