/*
 * Name and count pair set only in the constructor; for example new VipCardItem("A", 3) reports "A"
 * and 3 for its whole life.
 */
package com.taldatec.newhkhshop.bean;

public class VipCardItem {
    private String itemName;
    private int itemCount;

    public VipCardItem(String itemName, int itemCount) {
        this.itemName = itemName;
        this.itemCount = itemCount;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemCount() {
        return itemCount;
    }
}
