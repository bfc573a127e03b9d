/*
 * Serializable rule pairing an int min and max with a list of ShopCarZengPin; all three fields
 * have setters, and nothing here requires min to be at most max.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ZenPinGuiZeBean implements Serializable {
    private int min;
    private int max;
    /**
     * Kept by reference; setZenpinlist stores the given list, so later edits by the caller change
     * this rule, and serializing it also writes each element, which must itself be Serializable.
     */
    private ArrayList<ShopCarZengPin> zenpinlist;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public ArrayList<ShopCarZengPin> getZenpinlist() {
        return zenpinlist;
    }

    public void setZenpinlist(ArrayList<ShopCarZengPin> zenpinlist) {
        this.zenpinlist = zenpinlist;
    }
}
