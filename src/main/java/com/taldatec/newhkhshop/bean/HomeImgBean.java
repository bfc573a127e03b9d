/*
 * Read-only entry that pairs img with onimg and color with oncolor under one name; the class
 * itself never picks between the members of a pair, which is left to its callers.
 */
package com.taldatec.newhkhshop.bean;

public class HomeImgBean {
    private String name;
    private String img;
    private String onimg;
    private String color;
    private String oncolor;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getOnimg() {
        return onimg;
    }

    public String getColor() {
        return color;
    }

    public String getOncolor() {
        return oncolor;
    }
}
