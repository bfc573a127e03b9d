package com.taldatec.hkh.shop.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay request values returned by the server for an order.
 */
public class WXPayBean {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The key is "package", a Java keyword, hence the field name.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
