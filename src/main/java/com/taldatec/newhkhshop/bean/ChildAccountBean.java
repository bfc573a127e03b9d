/*
 * Holds one sub-account row: an int id, an order count and a type, a last-order date string, a
 * balance text, an on/off flag and a username. The balance keeps its currency suffix, as in "0
 * HK$", so it is not numeric. The flag's getter is named isIsOn.
 */
package com.taldatec.newhkhshop.bean;

public class ChildAccountBean {

    /**
     * id : 2
     * dcount : 0
     * lastOrderTime : 2016-07-04
     * sbBalance : 0 HK$
     * isOn : true
     * username :
     * type : 0
     */



    private int id;
    private int dcount;
    private String lastOrderTime;
    /**
     * Formatted text with a currency suffix; parse it before doing any arithmetic.
     */
    private String sbBalance;
    /**
     * The getter for this field is isIsOn and the setter is setIsOn.
     */
    private boolean isOn;
    private String username;
    private int type;

    public String getSbBalance() {
        return sbBalance;
    }

    public void setSbBalance(String sbBalance) {
        this.sbBalance = sbBalance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDcount() {
        return dcount;
    }

    public void setDcount(int dcount) {
        this.dcount = dcount;
    }

    public String getLastOrderTime() {
        return lastOrderTime;
    }

    public void setLastOrderTime(String lastOrderTime) {
        this.lastOrderTime = lastOrderTime;
    }

    public boolean isIsOn() {
        return isOn;
    }

    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
