/*
 * Holds a single couponname string, read through one getter.
 */
package com.taldatec.newhkhshop.bean;

public class ZengPinDet {
    private String couponname;

    public String getCouponname() {
        return couponname;
    }
}
