/*
 * Groups a company name, a list of ShopCarDet entries and a selection flag into one Serializable
 * object with getters and setters.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * renaming members changes it, and older serialized ShopCar data may then fail to deserialize.
 */
public class ShopCar implements Serializable {
    private String companyName;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public ArrayList<ShopCarDet> getMyGoods() {
        return myGoods;
    }

    public void setMyGoods(ArrayList<ShopCarDet> myGoods) {
        this.myGoods = myGoods;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    private ArrayList<ShopCarDet> myGoods;
    /**
     * Defaults to false until setSelect runs.
     */
    private boolean select;
}
