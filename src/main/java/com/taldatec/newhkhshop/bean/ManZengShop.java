/*
 * Holds two strings, an id and zgoods, with plain accessors; zgoods is stored as given and never
 * parsed here.
 */
package com.taldatec.newhkhshop.bean;

public class ManZengShop {

    private String id;
    private String zgoods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getZgoods() {
        return zgoods;
    }

    public void setZgoods(String zgoods) {
        this.zgoods = zgoods;
    }
}
