/*
 * Holds one record whose fields are almost all Strings, plus four boolean flags, with a getter and
 * setter for each and no logic between them. It shares many field names with HongBaoBean, but
 * there the counts and ids are ints, whereas here they are text that stays null until set. That
 * lets an unset value be told apart from "0", at the cost of parsing in every caller. It also adds
 * ustarttime, uendtime and deleteMode, which HongBaoBean lacks.
 */
package com.taldatec.newhkhshop.bean;

public class JiFenDuiHuanBean {

    private String wid;
    private String name;
    private String type;
    private String startTime;
    private String endTime;
    /**
     * Counts such as nums, days, mnum, znum, xnum and jnum are strings here; a caller doing
     * arithmetic must parse them and handle null or non-numeric text.
     */
    private String nums;
    private String days;
    private String mnum;
    private String znum;
    private String xnum;
    private String jnum;
    private String scope;
    private String scopeID;
    /**
     * Ids and scope values are text here, so comparing them with int ids from HongBaoBean needs a
     * conversion on one side.
     */
    private String siteId;
    private String creatby;
    private String creatTime;
    private String discounttype;
    /**
     * The booleans in this class default to false, so unset and false read the same.
     */
    private boolean isjf;
    private String jfprice;
    private boolean isFine;
    private String id;
    private boolean isdelete;
    /**
     * A second pair of time strings alongside startTime and endTime; nothing here orders or
     * relates the two pairs.
     */
    private String ustarttime;
    private String uendtime;
    /**
     * Starts false and is changed only through setDeleteMode; no other member here reads it.
     */
    private boolean deleteMode;
    private String userule;

    public String getUserule() {
        return userule;
    }

    public void setUserule(String userule) {
        this.userule = userule;
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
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

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getMnum() {
        return mnum;
    }

    public void setMnum(String mnum) {
        this.mnum = mnum;
    }

    public String getZnum() {
        return znum;
    }

    public void setZnum(String znum) {
        this.znum = znum;
    }

    public String getXnum() {
        return xnum;
    }

    public void setXnum(String xnum) {
        this.xnum = xnum;
    }

    public String getJnum() {
        return jnum;
    }

    public void setJnum(String jnum) {
        this.jnum = jnum;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScopeID() {
        return scopeID;
    }

    public void setScopeID(String scopeID) {
        this.scopeID = scopeID;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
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

    public String getDiscounttype() {
        return discounttype;
    }

    public void setDiscounttype(String discounttype) {
        this.discounttype = discounttype;
    }

    /**
     * Like the other "is" fields here, the accessor keeps the prefix, so JavaBeans introspection
     * yields the property name isjf from both isIsjf and setIsjf.
     */
    public boolean isIsjf() {
        return isjf;
    }

    public void setIsjf(boolean isjf) {
        this.isjf = isjf;
    }

    public String getJfprice() {
        return jfprice;
    }

    public void setJfprice(String jfprice) {
        this.jfprice = jfprice;
    }

    public boolean isIsFine() {
        return isFine;
    }

    public void setIsFine(boolean isFine) {
        this.isFine = isFine;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsdelete() {
        return isdelete;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public String getUstarttime() {
        return ustarttime;
    }

    public void setUstarttime(String ustarttime) {
        this.ustarttime = ustarttime;
    }

    public String getUendtime() {
        return uendtime;
    }

    public void setUendtime(String uendtime) {
        this.uendtime = uendtime;
    }
}
