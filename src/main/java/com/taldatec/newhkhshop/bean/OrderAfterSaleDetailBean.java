/*
 * Carries the detail view of one after-sale record as mutable fields with getter and setter pairs
 * that store and return values unchanged. It shares many field names with OrderAfterSaleBean but
 * not always their types: here orderPhase, payway, datalable1 and datalable2 are Strings and img
 * is an Object, so values cannot move between the two beans without conversion. A list of GiftBean
 * entries hangs off the record through the msg2 accessors.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class OrderAfterSaleDetailBean {

    private String contents;
    private String datalable2;
    /**
     * historyContents is kept apart from contents; the bean never merges or compares the two.
     */
    private String historyContents;
    private String orderPhase;
    private String creatTime;
    private String sorderCode;
    /**
     * nums and tnum are ints, so an unset count reads 0 and cannot be told apart from an explicit
     * zero.
     */
    private int nums;
    private int tnum;
    private String price;
    private String datalable1;
    private String contact;
    private String address;
    private String pid;
    /**
     * Money-like values such as fright, totalMoney and price stay as text; no parsing or format
     * check happens here.
     */
    private String fright;
    private String totalMoney;
    private String propValues;
    private String datalable;
    private String tel;
    private String saleName;
    private String comName;
    /**
     * Declared as Object, so whatever the caller stored comes back with its own runtime type and
     * must be checked before use.
     */
    private Object img;
    /**
     * status, id and type are ints that read 0 until set; this class attaches no meaning to
     * particular values.
     */
    private int status;
    private int id;
    private int type;
    private String payway;
    private String canusejf;

    public String getPayway() {
        return payway;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public String getCanusejf() {
        return canusejf;
    }

    public void setCanusejf(String canusejf) {
        this.canusejf = canusejf;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getDatalable2() {
        return datalable2;
    }

    public void setDatalable2(String datalable2) {
        this.datalable2 = datalable2;
    }
    public String getHistoryContents() {
        return historyContents;
    }

    public void setHistoryContents(String historyContents) {
        this.historyContents = historyContents;
    }
    public String getOrderPhase() {
        return orderPhase;
    }

    public void setOrderPhase(String orderPhase) {
        this.orderPhase = orderPhase;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
    public String getDatalable1() {
        return datalable1;
    }

    public void setDatalable1(String datalable1) {
        this.datalable1 = datalable1;
    }
    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }


    public String getPropValues() {
        return propValues;
    }

    public void setPropValues(String propValues) {
        this.propValues = propValues;
    }
    public Object getImg() {
        return img;
    }

    public void setImg(Object img) {
        this.img = img;
    }


    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getTnum() {
        return tnum;
    }

    public void setTnum(int tnum) {
        this.tnum = tnum;
    }

    public String getDatalable() {
        return datalable;
    }

    public void setDatalable(String datalable) {
        this.datalable = datalable;
    }

    public String getSorderCode() {
        return sorderCode;
    }

    public void setSorderCode(String sorderCode) {
        this.sorderCode = sorderCode;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getFright() {
        return fright;
    }

    public void setFright(String fright) {
        this.fright = fright;
    }

    /**
     * The field is named gift but its only accessors are getMsg2 and setMsg2, so anything that
     * finds the list by accessor name sees msg2, not gift.
     */
    private List<GiftBean> gift;

    /**
     * Returns the list reference as stored, so edits made through it change this bean's list; it
     * is null until setMsg2 is called.
     */
    public List<GiftBean> getMsg2() {
        return gift;
    }

    public void setMsg2(List<GiftBean> gift) {
        this.gift = gift;
    }

}
