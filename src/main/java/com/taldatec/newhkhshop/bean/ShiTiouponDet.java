/*
 * Holds one record of 28 String values, each with its own getter and setter and no other logic.
 * Accessors come first and most fields are declared at the bottom, which Java accepts because
 * field order does not matter. Counts, amounts, times and flag values are all text, so any check,
 * sum or date comparison parses or compares strings outside this class.
 */
package com.taldatec.newhkhshop.bean;

/**
 * No constructor is declared, so a new instance has all 28 fields null until their setters run.
 */
public class ShiTiouponDet {
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getMnum() {
        return mnum;
    }

    public void setMnum(String mnum) {
        this.mnum = mnum;
    }

    public String getJnum() {
        return jnum;
    }

    public void setJnum(String jnum) {
        this.jnum = jnum;
    }

    public String getZnum() {
        return znum;
    }

    public void setZnum(String znum) {
        this.znum = znum;
    }

    public String getUserule() {
        return userule;
    }

    public void setUserule(String userule) {
        this.userule = userule;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreatby() {
        return creatby;
    }

    public void setCreatby(String creatby) {
        this.creatby = creatby;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getUstartTime() {
        return ustartTime;
    }

    public void setUstartTime(String ustartTime) {
        this.ustartTime = ustartTime;
    }

    public String getUendTime() {
        return uendTime;
    }

    public void setUendTime(String uendTime) {
        this.uendTime = uendTime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getXnum() {
        return xnum;
    }

    public void setXnum(String xnum) {
        this.xnum = xnum;
    }

    public String getDiscounttype() {
        return discounttype;
    }

    public void setDiscounttype(String discounttype) {
        this.discounttype = discounttype;
    }

    public String getIsFine() {
        return isFine;
    }

    public void setIsFine(String isFine) {
        this.isFine = isFine;
    }

    public String getScopeID() {
        return scopeID;
    }

    public void setScopeID(String scopeID) {
        this.scopeID = scopeID;
    }

    public String getIsdelete() {
        return isdelete;
    }

    public void setIsdelete(String isdelete) {
        this.isdelete = isdelete;
    }

    public String getIsjf() {
        return isjf;
    }

    public void setIsjf(String isjf) {
        this.isjf = isjf;
    }

    public String getJfprice() {
        return jfprice;
    }

    public void setJfprice(String jfprice) {
        this.jfprice = jfprice;
    }

    public String getIsOrderReturn() {
        return isOrderReturn;
    }

    public void setIsOrderReturn(String isOrderReturn) {
        this.isOrderReturn = isOrderReturn;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A String id, unlike OrderDetailListBean's int id, so an unset id here is null rather than 0.
     */
    private String id;
    private String name;
    private String type;
    private String siteId;
    private String mnum;
    private String jnum;
    private String znum;
    private String userule;
    /**
     * There are two time pairs, startTime/endTime and ustartTime/uendTime. The bean never relates
     * or validates them, so any ordering check is up to the caller.
     */
    private String startTime;
    private String endTime;
     private String creatby;
    private String creatTime;
    private String ustartTime;
    private String uendTime;
    /**
     * Kept as text; adding these days to a time needs a parse first, and Integer.parseInt throws
     * NumberFormatException on null or an empty string.
     */
    private String days;
    private String nums;
    private String scope;
    private String wid;
    private String xnum;
    private String discounttype;
    private String isFine;
    private String scopeID;
    /**
     * Flag-like values such as isdelete, isFine and isReceive are strings, so compare them with
     * equals on the exact text. Nothing here trims input, so "1" and " 1" differ.
     */
    private String isdelete;
    private String isjf;
    /**
     * An amount as text, parsed before any arithmetic, like the other numeric-looking fields here.
     */
    private String jfprice;
    private String isOrderReturn;
    private String isReceive;
}
