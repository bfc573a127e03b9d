/*
 * Holds one tel string, and is the element type of the JSON array kept in
 * ShiTiCouponAddress.addressList.
 */
package com.taldatec.newhkhshop.bean;

public class GetPhone {
    private String tel;

    public String getTel() {
        return tel;
    }
}
