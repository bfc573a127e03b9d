/*
 * Read-only item record of ten strings reached only through getters; prices, flags and ids all
 * stay text, so callers parse them before any arithmetic or comparison.
 */
package com.taldatec.newhkhshop.bean;

public class HomeZhuanQuDet {
    private String urlid;
    private String cid;
    private String img;
    private String salename;
    private String keys;
    /**
     * Both prices are text; parsing is the caller's job, and Float.parseFloat throws
     * NumberFormatException on "" and NullPointerException on null.
     */
    private String xsprice;
    private String sbprice;
    private String acttype;
    private String canusejf;
    private String gzcn;

    public String getUrlid() {
        return urlid;
    }

    public String getCid() {
        return cid;
    }

    public String getImg() {
        return img;
    }

    public String getSalename() {
        return salename;
    }

    public String getKeys() {
        return keys;
    }

    public String getXsprice() {
        return xsprice;
    }

    public String getSbprice() {
        return sbprice;
    }

    public String getActtype() {
        return acttype;
    }

    public String getCanusejf() {
        return canusejf;
    }

    public String getGzcn() {
        return gzcn;
    }
}
