/*
 * Holds one order record as mutable fields with getters and setters: string codes, int type,
 * amount, site and pay-method values, a boolean status and time text. Three fields are typed
 * Object, matching the null values in the sample, so callers check them for null and cast before
 * use.
 */
package com.taldatec.newhkhshop.bean;

public class RechangeWaterBean {

    /**
     * ID : 1
     * OrderCode : A2017081403827439
     * Mid : 23226c4e3c6f6ad85c9d6387c211f7ef
     * Type : 2
     * OrderMoney : 20
     * TradCode :
     * Status : false
     * Remark :
     * CreateDate : 2017-08-14 00:52:22
     * PayDate : null
     * SiteID : 3
     * ReturnMoney : null
     * ReturnTime : null
     * payway : 2
     */

    private int ID;
    private String OrderCode;
    private String Mid;
    private int Type;
    /**
     * Whole-number amount: the sample's 20 fits, but a fractional amount cannot be held in this
     * int.
     */
    private int OrderMoney;
    private String TradCode;
    /**
     * Its getter is isStatus rather than getStatus, following the JavaBeans naming rule for
     * boolean properties.
     */
    private boolean Status;
    private String Remark;
    private String CreateDate;
    /**
     * PayDate, ReturnMoney and ReturnTime accept any object through their setters. Reading them
     * needs a null check and an instanceof test before casting.
     */
    private Object PayDate;
    private int SiteID;
    private Object ReturnMoney;
    private Object ReturnTime;
    private int payway;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String OrderCode) {
        this.OrderCode = OrderCode;
    }

    public String getMid() {
        return Mid;
    }

    public void setMid(String Mid) {
        this.Mid = Mid;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getOrderMoney() {
        return OrderMoney;
    }

    public void setOrderMoney(int OrderMoney) {
        this.OrderMoney = OrderMoney;
    }

    public String getTradCode() {
        return TradCode;
    }

    public void setTradCode(String TradCode) {
        this.TradCode = TradCode;
    }

    public boolean isStatus() {
        return Status;
    }

    public void setStatus(boolean Status) {
        this.Status = Status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Object getPayDate() {
        return PayDate;
    }

    public void setPayDate(Object PayDate) {
        this.PayDate = PayDate;
    }

    public int getSiteID() {
        return SiteID;
    }

    public void setSiteID(int SiteID) {
        this.SiteID = SiteID;
    }

    public Object getReturnMoney() {
        return ReturnMoney;
    }

    public void setReturnMoney(Object ReturnMoney) {
        this.ReturnMoney = ReturnMoney;
    }

    public Object getReturnTime() {
        return ReturnTime;
    }

    public void setReturnTime(Object ReturnTime) {
        this.ReturnTime = ReturnTime;
    }

    public int getPayway() {
        return payway;
    }

    public void setPayway(int payway) {
        this.payway = payway;
    }
}
