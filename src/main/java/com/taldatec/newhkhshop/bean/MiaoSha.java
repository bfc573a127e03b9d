/*
 * Holds one product entry that mixes int ids (aid, id, pid) with string fields for names, keys,
 * image and two prices. The ints default to 0 and the strings to null, and each accessor passes
 * values through untouched. Prices stay text, so comparing xsprice with hdprice needs parsing by
 * the caller.
 */
package com.taldatec.newhkhshop.bean;

public class MiaoSha {

    private String salename;
    /**
     * These ids are primitive ints, so an unset id reads as 0 rather than null.
     */
    private int aid;
    private int id;
    private String comname;
    private String keys;
    private int pid;
    /**
     * Both prices are strings; nothing here checks their format or how they relate to each other.
     */
    private String xsprice;
    private String hdprice;
    private String img;

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
