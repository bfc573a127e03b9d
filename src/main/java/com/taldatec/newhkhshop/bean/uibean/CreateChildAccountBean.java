/*
 * Sub-account fields that callers read and partly set; posistion, sys and money2 have getters
 * only, so those three stay null unless filled from outside.
 */
package com.taldatec.newhkhshop.bean.uibean;

/**
 * The sub-account form. The switches are "1" or "0".
 */
public class CreateChildAccountBean {
    private String mid;
    private String username;
    private String pass;
    /**
     * Spelled posistion; keep that spelling, since the getter and any name-based mapping depend on
     * it.
     */
    private String posistion;
    private String sys;
    /**
     * create, money1, money2 and address are held as strings, so compare them with "1".equals(...)
     * rather than as booleans.
     */
    private String create;
    private String money1;
    private String money2;
    private String address;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getPosistion() {
        return posistion;
    }

    public String getSys() {
        return sys;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getMoney1() {
        return money1;
    }

    public void setMoney1(String money1) {
        this.money1 = money1;
    }

    public String getMoney2() {
        return money2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
