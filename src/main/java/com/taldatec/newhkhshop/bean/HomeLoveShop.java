/*
 * Holds one product entry as strings only: ids, a name, two price fields, image and activity data,
 * with a getter and setter per field. No value is parsed or checked here, so prices and counts
 * stay text and null until set.
 */
package com.taldatec.newhkhshop.bean;

public class HomeLoveShop {
    private String id;
    private String pid;
    private String keys;
    private String comName;
    /**
     * Price fields are kept as text; any arithmetic or comparison needs the caller to parse them
     * and handle null.
     */
    private String xsprice;
    private String sbprice;
    private String gzcn;

    public String getGzcn() {
        return gzcn;
    }

    public void setGzcn(String gzcn) {
        this.gzcn = gzcn;
    }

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

    /**
     * Declared below its accessors; field scope in Java covers the whole class, so this order has
     * no effect on behaviour.
     */
    private String saleName;
    private String canusejf;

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

    private String acttype;
    private String imgurl;
    private String Column1;
    private String SKU;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getColumn1() {
        return Column1;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment reaches the
     * field without needing this.
     */
    public void setColumn1(String column1) {
        Column1 = column1;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getXsprice() {
        return xsprice;
    }

    public void setXsprice(String xsprice) {
        this.xsprice = xsprice;
    }
}
