/*
 * Carries one product row as text fields with paired accessors. Values pass through unchanged, so
 * prices such as xsprice and sbprice arrive as strings that must be parsed before arithmetic, and
 * fields that were never set read null.
 */
package com.taldatec.newhkhshop.bean;

public class Water {
    private String acttype;
    private String img;
    private String id;
    private String xsprice;
    private String pid;
    /**
     * The accessors getSKU and setSKU keep the property name as SKU, because a name whose first
     * two letters are capitals keeps its case when the property name is derived.
     */
    private String SKU;
    /**
     * The accessors are getComName and setComName, so the property name is comName while the field
     * is comname; mapping by field and mapping through accessors disagree on this key.
     */
    private String comname;
    private String keys;
    private String canusejf;
    private String salename;
    private String sbprice;

    public String getSbprice() {
        return sbprice;
    }

    public void setSbprice(String sbprice) {
        this.sbprice = sbprice;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public String getCanusejf() {
        return canusejf;
    }

    public void setCanusejf(String canusejf) {
        this.canusejf = canusejf;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getActtype() {
        return acttype;
    }

    public void setActtype(String acttype) {
        this.acttype = acttype;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getComName() {
        return comname;
    }

    public void setComName(String comname) {
        this.comname = comname;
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
