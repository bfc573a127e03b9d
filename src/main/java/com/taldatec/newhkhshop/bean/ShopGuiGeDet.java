/*
 * Holds one spec category, its id and name, together with the list of ShopGuiGe values that belong
 * under it.
 */
package com.taldatec.newhkhshop.bean;

import java.util.ArrayList;

public class ShopGuiGeDet {
    private String classSpecID;   //  商品规格分类id
    private String classSpecName;   //  商品规格分类名称
    private ArrayList<ShopGuiGe> classSpecValues;   //  商品规格详情数组（json数组）

    /**
     * Returns the stored list itself, not a copy, or null if setClassSpecValues was never called,
     * so adding or removing through it changes this object.
     */
    public ArrayList<ShopGuiGe> getClassSpecValues() {
        return classSpecValues;
    }

    public void setClassSpecValues(ArrayList<ShopGuiGe> classSpecValues) {
        this.classSpecValues = classSpecValues;
    }

    public String getClassSpecName() {
        return classSpecName;
    }

    public void setClassSpecName(String classSpecName) {
        this.classSpecName = classSpecName;
    }

    public String getClassSpecID() {
        return classSpecID;
    }

    public void setClassSpecID(String classSpecID) {
        this.classSpecID = classSpecID;
    }
}
