/*
 * Groups a class name and number with the HomeShopClassDet entries under them.
 */
package com.taldatec.newhkhshop.bean;

import java.util.ArrayList;

public class HomeShopClass {
    private String classname;
    private String classno;
    /**
     * May be null when absent; getMsg1 returns this same list, so a caller's edits show up here.
     */
    private ArrayList<HomeShopClassDet> msg1;

    public String getClassname() {
        return classname;
    }

    public String getClassno() {
        return classno;
    }

    public ArrayList<HomeShopClassDet> getMsg1() {
        return msg1;
    }
}
