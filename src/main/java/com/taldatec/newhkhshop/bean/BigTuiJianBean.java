/*
 * Holds one product entry as text fields with get and set pairs: prices, sale name, points flag,
 * activity type, ids, name, keywords, image, a count and a SKU string. Field names match the keys
 * in the sample block. Prices are strings such as "243.00", so any arithmetic needs parsing first.
 * counts and rowId appear in no sample key and are declared beside their accessors.
 */
package com.taldatec.newhkhshop.bean;

public class BigTuiJianBean {
    /**
     * sbprice : 243.00
     * saleName :
     * canusejf : 0
     * acttype :
     * id : 2903
     * comName : 希尔顿晶彩浴美白香橙瘦全身女生沐浴露
     * keys : 牌表带希尔顿表瑞士表手表皇冠男士
     * xsprice : 0.00
     * pid : 42
     * imgurl :
     * gzcn : 985
     * SKU : 20161226121853_14964.png
     */

    private String sbprice;
    private String saleName;
    /**
     * Text even for numeric-looking values, such as "0" in the sample.
     */
    private String canusejf;
    private String acttype;
    private String id;
    private String comName;
    private String keys;
    /**
     * Second price string; it is "0.00" in the sample while sbprice has a value.
     */
    private String xsprice;
    private String pid;
    private String imgurl;
    private String gzcn;
    /**
     * Upper-case name, so its accessors are getSKU and setSKU.
     */
    private String SKU;

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    /**
     * Not in the sample keys; stays null unless set.
     */
    private String counts;

    public String getSbprice() {
        return sbprice;
    }

    public void setSbprice(String sbprice) {
        this.sbprice = sbprice;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getCanusejf() {
        return canusejf;
    }

    public void setCanusejf(String canusejf) {
        this.canusejf = canusejf;
    }

    public String getActtype() {
        return acttype;
    }

    public void setActtype(String acttype) {
        this.acttype = acttype;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getXsprice() {
        return xsprice;
    }

    public void setXsprice(String xsprice) {
        this.xsprice = xsprice;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getGzcn() {
        return gzcn;
    }

    public void setGzcn(String gzcn) {
        this.gzcn = gzcn;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    /**
     * Not in the sample keys; declared after its accessors.
     */
    private String  rowId;
}
