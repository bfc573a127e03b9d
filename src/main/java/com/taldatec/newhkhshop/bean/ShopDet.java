/*
 * Holds one product record as flat String fields covering ids, name, SKU, prices, timing values,
 * image link, property values, labels and a state code, each with a plain getter and setter.
 * Unlike ShopCarDet it does not implement Serializable, so it cannot go through Java serialization
 * as it is. No accessor converts, checks or defaults anything, so a new instance has null
 * everywhere and callers parse numbers and codes themselves.
 */
package com.taldatec.newhkhshop.bean;

public class ShopDet {
    private String id;
    private String comname;
    private String keys;
    /**
     * Uppercase field name with getSKU/setSKU accessors, so any code that maps by field name must
     * use SKU exactly.
     */
    private String SKU;
    private String pid;
    private String baoyou;
    /**
     * Several price fields (xsprice, hdprice, sbprice) sit side by side with no link between them,
     * and setting one never updates another.
     */
    private String xsprice;
    private String hdprice;
    private String atype;
    /**
     * endTime and times are raw strings, so any countdown or comparison must parse them and handle
     * null.
     */
    private String endTime;
    private String times;
    private String url;
    private String propValues;
    private String datalable;
    private String issc;
    private String sbprice;
    private String issp;
    /**
     * canusejf exists here as well as on ShopCarDet, and the two classes keep separate copies, so
     * moving a value between them takes a manual get and set.
     */
    private String canusejf;



    /**
     * Compare this code with equals on the string; null means it was never set.
     */
    private String state;//0:可买，判断status(0,1): 0:将开始(或预约)，1:立即购买,2:已抢完
    private String salename;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSbprice() {
        return sbprice;
    }

    public void setSbprice(String sbprice) {
        this.sbprice = sbprice;
    }

    public String getIssp() {
        return issp;
    }

    public void setIssp(String issp) {
        this.issp = issp;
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

    public String getIssc() {
        return issc;
    }

    public void setIssc(String issc) {
        this.issc = issc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getComname() {
        return comname;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getBaoyou() {
        return baoyou;
    }

    public void setBaoyou(String baoyou) {
        this.baoyou = baoyou;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getXsprice() {
        return xsprice;
    }

    public void setXsprice(String xsprice) {
        this.xsprice = xsprice;
    }

    public String getHdprice() {
        return hdprice;
    }

    public void setHdprice(String hdprice) {
        this.hdprice = hdprice;
    }

    public String getAtype() {
        return atype;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPropValues() {
        return propValues;
    }

    public void setPropValues(String propValues) {
        this.propValues = propValues;
    }

    public String getDatalable() {
        return datalable;
    }

    public void setDatalable(String datalable) {
        this.datalable = datalable;
    }
}
