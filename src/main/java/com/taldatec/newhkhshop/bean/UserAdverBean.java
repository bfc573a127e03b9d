/*
 * Read-only banner entry with an image, a url and three id fields: the same set as TanAdBean,
 * without orderIndex.
 */
package com.taldatec.newhkhshop.bean;

public class UserAdverBean {
    private String img;
    private String url;
    private String urlID;
    private String classNo;
    private String cid;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlID() {
        return urlID;
    }

    public String getClassNo() {
        return classNo;
    }

    public String getCid() {
        return cid;
    }
}
