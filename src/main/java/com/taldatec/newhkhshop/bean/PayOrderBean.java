/*
 * Read-only record of an id, a total and two trade strings; totalMoney is text, so any sum or
 * comparison needs parsing by the caller.
 */
package com.taldatec.newhkhshop.bean;

public class PayOrderBean {
    private String id;
    private String totalMoney;
    private String tradCode;
    private String tradinfo;

    public String getId() {
        return id;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTradCode() {
        return tradCode;
    }

    public String getTradinfo() {
        return tradinfo;
    }
}
