/*
 * One history row whose type, name, amount, time and resulting balance are all kept as strings,
 * with no parsing or checking here, so formats are whatever the source supplied.
 */
package com.taldatec.newhkhshop.bean;

public class IntegralDetailBean {
    private String assetsTradeType;
    private String name;
    private String nums;
    private String tradeTime;
    private String balance;

    public String getAssetsTradeType() {
        return assetsTradeType;
    }

    public String getName() {
        return name;
    }

    public String getNums() {
        return nums;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public String getBalance() {
        return balance;
    }
}
