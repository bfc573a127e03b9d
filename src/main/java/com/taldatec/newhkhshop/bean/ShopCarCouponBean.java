/*
 * Holds one record of thirteen text fields plus a selection marker, with getters and setters and
 * no logic. isselect is the only field given a starting value.
 */
package com.taldatec.newhkhshop.bean;

public class ShopCarCouponBean {
    private String name;// 优惠券名称
    private String cid;//商品分类id
    private String saleName;//优惠券的条码
    private String pid;//商品编码
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * The current time arrives as text beside startTime and endTime, and nothing here compares
     * them. A caller deciding whether now lies between start and end must parse all three in one
     * format.
     */
    private String nowTime;//当前时间
    private String addressId;//优惠券编码
    /**
     * xsprice and sbprice are both text, and the bean never relates them, so any price difference
     * needs both parsed first.
     */
    private String xsprice;//优惠价格
    private String sbprice;//商品售价
    private String comvalue;//返现价格
    private String url;//使用规则
    private String nums;//库存
     /**
      * Starts as "0", so a new instance reports "0" from getIsselect until setIsselect runs. The
      * setter accepts any text, including null, which then replaces that default.
      */
     private String isselect="0";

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

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getIsselect() {
        return isselect;
    }

    public void setIsselect(String isselect) {
        this.isselect = isselect;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getXsprice() {
        return xsprice;
    }

    public void setXsprice(String xsprice) {
        this.xsprice = xsprice;
    }

    public String getSbprice() {
        return sbprice;
    }

    public void setSbprice(String sbprice) {
        this.sbprice = sbprice;
    }

    public String getComvalue() {
        return comvalue;
    }

    public void setComvalue(String comvalue) {
        this.comvalue = comvalue;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
