/*
 * Write-only holder of a phone, store id, request time and sign; it has setters but no getters, so
 * its values are read only by code that reads private fields, such as a JSON serializer.
 */
package com.taldatec.newhkhshop.bean;

/**
 * The request body posted as JSON.
 */
public class YiDongBean {
    private String uPhone;
    private String storeId;
    private String requestTime;
    private String sign;

    /**
     * Named setuPhone with a lowercase u; it assigns the field uPhone, whose name a field-based
     * serializer uses as the key.
     */
    public void setuPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
