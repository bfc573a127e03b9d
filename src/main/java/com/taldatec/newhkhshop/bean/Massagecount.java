/*
 * Holds a single counts value as text; callers parse it themselves.
 */
package com.taldatec.newhkhshop.bean;

public class Massagecount {

    private String counts;

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }
}
