/*
 * Pairs an int index with a tag string.
 */
package com.taldatec.newhkhshop.bean;

public class RigthBarBean {
    /**
     * Set once in the constructor; no setters exist, so the pair never changes afterwards.
     */
    private int index;
    private String tag;

    public RigthBarBean(int index, String tag) {
        this.index = index;
        this.tag = tag;
    }

    public int getIndex() {
        return index;
    }

    public String getTag() {
        return tag;
    }
}
