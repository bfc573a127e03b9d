/*
 * Read-only ad record with an order index, image, url and three ids; orderIndex is a string, so
 * sorting it as text puts "10" before "9" unless callers parse it.
 */
package com.taldatec.newhkhshop.bean;

public class TanAdBean {
    private String orderIndex;
    private String img;
    private String url;
    private String urlID;
    private String cid;
    private String classNo;

    public String getOrderIndex() {
        return orderIndex;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlID() {
        return urlID;
    }

    public String getCid() {
        return cid;
    }

    public String getClassNo() {
        return classNo;
    }
}
