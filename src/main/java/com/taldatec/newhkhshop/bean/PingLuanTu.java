/*
 * Wraps one img string; ShopPingLunDet.msg1 holds a list of these.
 */
package com.taldatec.newhkhshop.bean;

public class PingLuanTu {
    private String img;

    public String getImg() {
        return img;
    }
}
