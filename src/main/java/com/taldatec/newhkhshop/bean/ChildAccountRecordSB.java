/*
 * Holds one balance transaction of a sub-account with every field as text, including the count and
 * a formatted balance. Field names are all lower case, matching the sample keys.
 */
package com.taldatec.newhkhshop.bean;

public class ChildAccountRecordSB {

    /**
     * nums : 1
     * tradetime : 2016-12-12
     * balance : 4,372,429.30 HK$
     * username :
     * tradetype : 支付推荐积分
     * assetstype : 余额卡
     */

    private String nums;
    private String tradetime;
    /**
     * Formatted text such as "4,372,429.30 HK$", with thousands separators and a currency suffix,
     * so numeric use needs both removed first.
     */
    private String balance;
    private String username;
    /**
     * A transaction type label; assetstype below holds the asset label.
     */
    private String tradetype;
    private String assetstype;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTradetype() {
        return tradetype;
    }

    public void setTradetype(String tradetype) {
        this.tradetype = tradetype;
    }

    public String getAssetstype() {
        return assetstype;
    }

    public void setAssetstype(String assetstype) {
        this.assetstype = assetstype;
    }

    public String getTradetime() {
        return tradetime;
    }

    public void setTradetime(String tradetime) {
        this.tradetime = tradetime;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
