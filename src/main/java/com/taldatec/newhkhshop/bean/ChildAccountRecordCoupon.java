/*
 * Holds one coupon transaction of a sub-account: item name, int quantity and balance, trade date,
 * user and sale names, and two type labels. The two type fields start with a capital A, while the
 * sample keys start with a lower-case letter.
 */
package com.taldatec.newhkhshop.bean;

public class ChildAccountRecordCoupon {

    /**
     * comName : coupon testing 995 - HKD30
     * nums : 0
     * tradeTime : 2016-12-12
     * balance : 0
     * userName :
     * saleName : 深圳市
     * assetsTradeType : 子账户消费
     * assetsType : 福利卡
     */

    private String comName;
    /**
     * An int here, whereas ChildAccountRecordSB keeps nums as text.
     */
    private int nums;
    private String tradeTime;
    /**
     * Whole-number balance, unlike the formatted string in ChildAccountRecordSB.
     */
    private int balance;
    private String userName;
    private String saleName;
    /**
     * Capitalised field; the accessors are getAssetsTradeType and setAssetsTradeType.
     */
    private String AssetsTradeType;
    /**
     * Also capitalised; the accessors are getAssetsType and setAssetsType.
     */
    private String AssetsType;

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getAssetsTradeType() {
        return AssetsTradeType;
    }

    public void setAssetsTradeType(String AssetsTradeType) {
        this.AssetsTradeType = AssetsTradeType;
    }

    public String getAssetsType() {
        return AssetsType;
    }

    public void setAssetsType(String AssetsType) {
        this.AssetsType = AssetsType;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
