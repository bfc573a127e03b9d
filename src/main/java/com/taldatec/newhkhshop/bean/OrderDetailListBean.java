/*
 * Holds one order's values as mutable fields, with a plain getter and setter for each and no other
 * logic. The order's line items sit in msg2 as a list of OrderGoodsBean. Apart from the int id and
 * that list, every value is stored as a String, including amounts and numeric state codes, so
 * callers parse or compare text themselves.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves id at 0 and each reference
 * field null until its setter runs. An id that was never set therefore reads as 0, not as an
 * error.
 */
public class OrderDetailListBean {

    /**
     * id : 36
     * sorderCode : SO15067693076062960
     * ckCode : Ck15058775486125
     * moudlename : 测试仓库
     * psuser : 测试仓库
     * payway : 线上支付
     * stotal : 22
     * fright : 13
     * orderstate : 待付款
     * creatTime : 2017-08-15 17:18:27
     * payTime :
     * psType : 快递
     */

    private int id;
    private String sorderCode;
    private String ckCode;
    private String moudlename;
    private String psuser;
    private String contactName;
    private String contactTel;
    private String location;
    private String address;
    private String payway;
    /**
     * stotal and fright hold amounts as text; the sample above shows 22 and 13. A sum such as 22 +
     * 13 = 35 must parse both first, and a null or non-numeric value only fails at that parse,
     * because the setters store any text they are given.
     */
    private String stotal;
    private String fright;
    /**
     * In the sample, orderstate holds display text, while ostate below holds a code written as
     * digits. Keep the two apart when branching on an order's state.
     */
    private String orderstate;
    private String creatTime;
    private String payTime;
    private String psType;
    /**
     * The list is stored and returned by reference, so adding to the list returned by getMsg2
     * changes this bean's contents. It stays null until setMsg2 is called, so iterate only after a
     * null check.
     */
    private List<OrderGoodsBean> msg2;
    private String storeName;
    private String iskp;
    /*
    * 0 可申请
    * 1 不可
    * 2 已申请
    * **/
    private String isCui;
    private String distance;
    private String orderPhase;//订单期数
     /*
     申请售后按钮状态
   0=未待付款 

1=待发货 

2=已发货 
3=已完成 

4=已失败 
5=申请售后中 
6=售后被拒绝 
7=售后已同意
8=售后成功
9=售后关闭
     *
     * */
    private String ostate;

    public String getOstate() {
        return ostate;
    }

    public void setOstate(String ostate) {
        this.ostate = ostate;
    }

    public String getIsAssess() {
        return isAssess;
    }

    public void setIsAssess(String isAssess) {
        this.isAssess = isAssess;
    }

    /**
     * The field is declared below its accessors. Java resolves fields regardless of declaration
     * order, so moving it changes nothing.
     */
    private String isAssess;//是否可以评价（0=不可以，1=可评价）
    public String getOrderPhase() {
        return orderPhase;
    }

    public void setOrderPhase(String orderPhase) {
        this.orderPhase = orderPhase;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsCui() {
        return isCui;
    }

    public void setIsCui(String isCui) {
        this.isCui = isCui;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSorderCode() {
        return sorderCode;
    }

    public void setSorderCode(String sorderCode) {
        this.sorderCode = sorderCode;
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

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }


    public String getStotal() {
        return stotal;
    }

    public void setStotal(String stotal) {
        this.stotal = stotal;
    }

    public String getFright() {
        return fright;
    }

    public void setFright(String fright) {
        this.fright = fright;
    }

    public String getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(String orderstate) {
        this.orderstate = orderstate;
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

    public String getPsType() {
        return psType;
    }

    public void setPsType(String psType) {
        this.psType = psType;
    }

    public String getIskp() {
        return iskp;
    }

    public void setIskp(String iskp) {
        this.iskp = iskp;
    }


    public List<OrderGoodsBean> getMsg2() {
        return msg2;
    }

    public void setMsg2(List<OrderGoodsBean> msg2) {
        this.msg2 = msg2;
    }
}
