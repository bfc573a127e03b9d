/*
 * Holds the full detail of one order: contact and delivery text, payment and status values, a list
 * of OrderDetailListBean line items and a separate list of GiftBean entries at order level. Each
 * field has a getter and setter that store and return values unchanged, with no validation,
 * defaults or computed members. The two lists are kept by reference and start null, as do all
 * String fields, while the int fields status and ostatus start at 0.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class OrderDetailBean {

    private String address;
    private String creatTime;
    private String contactName;
    /**
     * Money values such as fright, totalMoney and integral are text; nothing here parses them or
     * checks their format.
     */
    private String fright;
    private String totalMoney;
    private String payTime;
    private String ckCode;
    private String orderCode;
    private String storeName;
    private String integral;
    private String moudlename;
    private String psuser;
    private String tradCode;
    private String contactTel;
    private String location;
    private String psType;
    private String payway;
    private String iskp;
    /**
     * Status is held three ways, as the ints status and ostatus and the String orderstate; the
     * bean keeps them independent and never derives one from another.
     */
    private int status;
    private String orderstate;
    /**
     * zfyh, yhqyh, dkqyh, jfyh and dzyh are separate strings; the bean neither sums them nor
     * relates them to totalMoney.
     */
    private String zfyh;
    private String yhqyh;
    private String dkqyh;
    private String jfyh;
    private String dzyh;
    private int ostatus;
    /**
     * jfyhs is a separate field from jfyh, so setting one leaves the other untouched.
     */
    private String jfyhs;
    /**
     * Line items and gifts are two independent lists, and this class ties no gift to any line
     * item.
     */
    private List<OrderDetailListBean> orderlist;
    private List<GiftBean> gift;
    /**
     * Unlike OrderApplyAfterSaleBean, this bean has a setter for paywaystatus as well as a getter.
     */
    private String paywaystatus;

    public String getTradCode() {
        return tradCode;
    }

    public void setTradCode(String tradCode) {
        this.tradCode = tradCode;
    }

    /**
     * The returned list is the bean's own, not a copy, so a caller's changes to it alter this
     * order's gifts.
     */
    public List<GiftBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftBean> gift) {
        this.gift = gift;
    }

    /**
     * Returns the stored list itself, so callers adding or removing items change this order's line
     * items.
     */
    public List<OrderDetailListBean> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<OrderDetailListBean> orderlist) {
        this.orderlist = orderlist;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIskp() {
        return iskp;
    }

    public void setIskp(String iskp) {
        this.iskp = iskp;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getPsType() {
        return psType;
    }

    public void setPsType(String psType) {
        this.psType = psType;
    }

    public String getFright() {
        return fright;
    }

    public void setFright(String fright) {
        this.fright = fright;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getCkCode() {
        return ckCode;
    }

    public void setCkCode(String ckCode) {
        this.ckCode = ckCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getMoudlename() {
        return moudlename;
    }

    public void setMoudlename(String moudlename) {
        this.moudlename = moudlename;
    }

    public String getPsuser() {
        return psuser;
    }

    public void setPsuser(String psuser) {
        this.psuser = psuser;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
    }

    public String getZfyh() {
        return zfyh;
    }

    public void setZfyh(String zfyh) {
        this.zfyh = zfyh;
    }

    public String getYhqyh() {
        return yhqyh;
    }

    public void setYhqyh(String yhqyh) {
        this.yhqyh = yhqyh;
    }

    public String getDkqyh() {
        return dkqyh;
    }

    public void setDkqyh(String dkqyh) {
        this.dkqyh = dkqyh;
    }

    public String getJfyh() {
        return jfyh;
    }

    public void setJfyh(String jfyh) {
        this.jfyh = jfyh;
    }

    public String getDzyh() {
        return dzyh;
    }

    public void setDzyh(String dzyh) {
        this.dzyh = dzyh;
    }

    public int getOstatus() {
        return ostatus;
    }

    public void setOstatus(int ostatus) {
        this.ostatus = ostatus;
    }

    public String getJfyhs() {
        return jfyhs;
    }

    public void setJfyhs(String jfyhs) {
        this.jfyhs = jfyhs;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getPaywaystatus() {
        return paywaystatus;
    }

    public void setPaywaystatus(String paywaystatus) {
        this.paywaystatus = paywaystatus;
    }
}
