/*
 * Holds one gift entry as text fields plus a select flag, and is Serializable so it can sit inside
 * ShopCarDet's serialized freeGoods list.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;

public class ShopCarZengPin implements Serializable {
    private String zpcid;
    private String zppid;
    private String zpcomName;
    /**
     * fnum is text, so parse it before counting and guard against null.
     */
    private String fnum;
    private String propValue;
    /**
     * Stored as text, so matching a code needs equals on the string, and the field is null until
     * setType runs.
     */
    private String type;//0:赠品，1:满赠，2:限购
    private String zpurl;
    /**
     * A plain flag with its own accessors; it is not linked to either selection flag on
     * ShopCarDet.
     */
    private boolean select;

    public String getZpcid() {
        return zpcid;
    }

    public void setZpcid(String zpcid) {
        this.zpcid = zpcid;
    }

    public String getZppid() {
        return zppid;
    }

    public void setZppid(String zppid) {
        this.zppid = zppid;
    }

    public String getZpcomName() {
        return zpcomName;
    }

    public void setZpcomName(String zpcomName) {
        this.zpcomName = zpcomName;
    }

    public String getFnum() {
        return fnum;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZpurl() {
        return zpurl;
    }

    public void setZpurl(String zpurl) {
        this.zpurl = zpurl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
