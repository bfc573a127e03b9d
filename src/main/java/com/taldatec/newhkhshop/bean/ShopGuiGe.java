/*
 * A spec value id and its text, plus an isTrue flag kept as a string; only the flag has a setter.
 */
package com.taldatec.newhkhshop.bean;

/**
 * One value of a goods spec.
 */
public class ShopGuiGe {
    private String classSpecValueID;
    private String classSpecValue;
    /**
     * Test it with "true".equals(getIsTrue()) rather than comparing references, since it is a
     * String and may be null.
     */
    private String isTrue; //true / false

    public String getClassSpecValueID() {
        return classSpecValueID;
    }

    public String getClassSpecValue() {
        return classSpecValue;
    }

    public String getIsTrue() {
        return isTrue;
    }

    public void setIsTrue(String isTrue) {
        this.isTrue = isTrue;
    }
}
