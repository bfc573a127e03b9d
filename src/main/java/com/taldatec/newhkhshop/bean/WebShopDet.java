/*
 * Carries a product record for display. Every field is a String, including the counter clickNum
 * and the price xsprice, so any numeric use needs parsing, and fields that were never set read
 * null.
 */
package com.taldatec.newhkhshop.bean;

public class WebShopDet {
    private String id;
    private String title;
    private String comName;
    private String detail;
    private String keys;
    private String pid;
    private String img;
    private String xsprice;
    /**
     * Kept as text, so ordering by click count compares strings; "10" sorts before "9" unless the
     * values are parsed to numbers first.
     */
    private String clickNum;
    /**
     * pid and pid1 are separate fields, each with its own accessors, so setting one leaves the
     * other unchanged.
     */
    private String pid1;
    private String cid;
    private String saleName;

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid1() {
        return pid1;
    }

    public void setPid1(String pid1) {
        this.pid1 = pid1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getXsprice() {
        return xsprice;
    }

    public void setXsprice(String xsprice) {
        this.xsprice = xsprice;
    }

}
