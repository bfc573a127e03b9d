/*
 * Holds one after-sale order record as plain mutable fields, each exposed through a getter and
 * setter pair with no validation, conversion or computed value. Values go in only through setters
 * and come back unchanged through getters, so the object is only as consistent as whoever fills
 * it. Nothing is initialised, so until set every String and Object reads null and every int reads
 * 0.
 */
package com.taldatec.newhkhshop.bean;

public class OrderAfterSaleBean {

    /**
     * Text values, including the amounts in price and totalMoney, are kept as strings exactly as
     * given; a caller doing arithmetic must parse them and handle null or non-numeric text itself.
     */
    private String contents;
    private String creatTime;
    private String sorderCode;
    /**
     * nums and tnum are plain ints with no bound or sign check, so a negative count is stored and
     * returned as given.
     */
    private int nums;
    private int tnum;
    private String price;
    /**
     * Typed as Object, unlike the String field datalable, so callers must check the runtime type
     * of whatever was stored before casting it.
     */
    private Object datalable1;
    private Object datalable2;
    private String contact;
    private String address;
    private String pid;
    private String totalMoney;
    private String propValues;
    private String datalable;
    private String tel;
    private String comName;
    private String img;
    private String saleName;
    private String historyContents;
    private int id;
    /**
     * The upper-case spelling carries through to the accessor names getROWNUMBER and setROWNUMBER.
     */
    private int ROWNUMBER;
    /**
     * orderState, orderPhase, type and payway are bare ints with no constants or range checks
     * here, so any integer is accepted and returned as is.
     */
    private int orderState;
    private int orderPhase;
    private int type;
    private int payway;

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getHistoryContents() {
        return historyContents;
    }

    public void setHistoryContents(String historyContents) {
        this.historyContents = historyContents;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getROWNUMBER() {
        return ROWNUMBER;
    }

    public void setROWNUMBER(int ROWNUMBER) {
        this.ROWNUMBER = ROWNUMBER;
    }

    /**
     * Returns the stored reference itself, so a mutable object placed here is shared with the
     * caller rather than copied.
     */
    public Object getDatalable1() {
        return datalable1;
    }

    public void setDatalable1(Object datalable1) {
        this.datalable1 = datalable1;
    }

    public Object getDatalable2() {
        return datalable2;
    }

    public void setDatalable2(Object datalable2) {
        this.datalable2 = datalable2;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }


    public int getOrderPhase() {
        return orderPhase;
    }

    public void setOrderPhase(int orderPhase) {
        this.orderPhase = orderPhase;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPayway() {
        return payway;
    }

    public void setPayway(int payway) {
        this.payway = payway;
    }
}
