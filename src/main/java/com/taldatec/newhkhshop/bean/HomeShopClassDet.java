/*
 * Single entry of a HomeShopClass list, with a name, a number and an image; it is Serializable
 * with no declared serialVersionUID, so Java computes one from the class shape.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;

public class HomeShopClassDet implements Serializable {
    private String classname;
    private String classno;
    private String img;

    public String getClassname() {
        return classname;
    }

    public String getClassno() {
        return classno;
    }

    public String getImg() {
        return img;
    }
}
