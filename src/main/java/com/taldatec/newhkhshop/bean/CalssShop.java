/*
 * Pairs a title with a list of ClassShopDet entries held under the name msg1; the setter stores
 * the list reference as given, without copying it.
 */
package com.taldatec.newhkhshop.bean;

import java.util.ArrayList;

public class CalssShop {
    private String title;
    private ArrayList<ClassShopDet> msg1;

    public ArrayList<ClassShopDet> getMsg1() {
        return msg1;
    }
    public void setMsg1(ArrayList<ClassShopDet> value) {
        this.msg1 = value;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String value) {
        this.title = value;
    }
}
