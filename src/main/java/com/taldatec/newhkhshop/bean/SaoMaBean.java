/*
 * Four strings read through getters; pids, urls and nums are handed back exactly as stored, with
 * no splitting or parsing, so counts must be converted by the caller.
 */
package com.taldatec.newhkhshop.bean;

/**
 * The content of a scanned QR code.
 */
public class SaoMaBean {
    private String pids;
    private String urls;
    private String nums;
    private String uid;

    public String getPids() {
        return pids;
    }

    public String getUrls() {
        return urls;
    }

    public String getNums() {
        return nums;
    }

    public String getUid() {
        return uid;
    }
}
