/*
 * Holds one record made of numeric, boolean and string fields, with a plain getter and setter for
 * each and no logic between them. Numeric fields are primitive ints and start at 0, booleans start
 * false and strings start null, so an unset numeric or boolean value cannot be told apart from a
 * real 0 or false. JiFenDuiHuanBean uses many of the same field names but keeps most of them as
 * Strings. This class also has cid, classNo, isOrderReturn, pid and scopeID1, which that class
 * lacks, and it lacks ustarttime, uendtime and deleteMode.
 */
package com.taldatec.newhkhshop.bean;

public class HongBaoBean {
    /**
     * Each int here defaults to 0; if a caller needs to know whether a value was ever supplied, it
     * must track that itself.
     */
    private int cid;
    private String classNo;
    /**
     * Times are kept as raw strings; nothing here parses them or checks that startTime comes
     * before endTime.
     */
    private String creatTime;
    private int creatby;
    private int days;
    private int discounttype;
    private String endTime;
    private int id;
    /**
     * These flags default to false, so a record built without them reads as false for each one.
     */
    private boolean isFine;
    private boolean isOrderReturn;
    private boolean isdelete;
    private boolean isjf;
    /**
     * Held as an int, so fractional amounts cannot be stored here; the same name is a String in
     * JiFenDuiHuanBean.
     */
    private int jfprice;
    private int jnum;
    private int mnum;
    private String name;
    private int nums;
    private int pid;
    private int scope;
    private int scopeID;
    /**
     * A second scope id next to scopeID; the two are stored independently and nothing here relates
     * them.
     */
    private int scopeID1;
    private int siteId;
    private String startTime;
    private int type;
    private int userule;
    /**
     * One of the few identifiers kept as a String here, while id, pid, cid and siteId are ints.
     */
    private String wid;
    private int xnum;
    private int znum;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public int getCreatby() {
        return creatby;
    }

    public void setCreatby(int creatby) {
        this.creatby = creatby;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDiscounttype() {
        return discounttype;
    }

    public void setDiscounttype(int discounttype) {
        this.discounttype = discounttype;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accessor names keep the field's leading "is", so standard JavaBeans introspection derives
     * the property name isFine from both isIsFine and setIsFine, matching the field name.
     */
    public boolean isIsFine() {
        return isFine;
    }

    public void setIsFine(boolean isFine) {
        this.isFine = isFine;
    }

    public boolean isIsOrderReturn() {
        return isOrderReturn;
    }

    public void setIsOrderReturn(boolean isOrderReturn) {
        this.isOrderReturn = isOrderReturn;
    }

    public boolean isIsdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public boolean isIsjf() {
        return isjf;
    }

    public void setIsjf(boolean isjf) {
        this.isjf = isjf;
    }

    public int getJfprice() {
        return jfprice;
    }

    public void setJfprice(int jfprice) {
        this.jfprice = jfprice;
    }

    public int getJnum() {
        return jnum;
    }

    public void setJnum(int jnum) {
        this.jnum = jnum;
    }

    public int getMnum() {
        return mnum;
    }

    public void setMnum(int mnum) {
        this.mnum = mnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public int getScopeID() {
        return scopeID;
    }

    public void setScopeID(int scopeID) {
        this.scopeID = scopeID;
    }

    public int getScopeID1() {
        return scopeID1;
    }

    public void setScopeID1(int scopeID1) {
        this.scopeID1 = scopeID1;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserule() {
        return userule;
    }

    public void setUserule(int userule) {
        this.userule = userule;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public int getXnum() {
        return xnum;
    }

    public void setXnum(int xnum) {
        this.xnum = xnum;
    }

    public int getZnum() {
        return znum;
    }

    public void setZnum(int znum) {
        this.znum = znum;
    }
}
