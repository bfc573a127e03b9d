/*
 * Holds one product's details with paired accessors. Unlike Water, id and pid are ints here,
 * reading 0 until set, while the prices stay as text that must be parsed before arithmetic.
 */
package com.taldatec.newhkhshop.bean;

public class WaterDet {
    /**
     * Typed as int, so a mapper supplying text must convert it first, and an id that isn't numeric
     * can't be stored.
     */
    private int id;
    private String comName;
    private String keys;
    private String acttype;
    /**
     * The field is imgurl but its accessors are getImg and setImg, so the property name is img; a
     * mapper that fills fields by name looks for imgurl, while one that goes through setters looks
     * for img.
     */
    private String imgurl;
    private int pid;
    private String gzcn;
    private String xsprice;
    private String canusejf;
    private String saleName;
    private String sbprice;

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

    public String getGzcn() {
        return gzcn;
    }

    public void setGzcn(String gzcn) {
        this.gzcn = gzcn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getImg() {
        return imgurl;
    }

    public void setImg(String imgurl) {
        this.imgurl = imgurl;
    }
}
