package com.taldatec.newhkhshop.bean;

/**
 * An advert or banner entry. url is the target code (0 to 7); urlID and classNo are its
 * arguments.
 */
public class ClassDet {
    private String url; //跳转类型
    private String urlID; //活动id、类型ID、品类ID、商品ID、快讯id
    private String img;
    private String cid;
    private String classNo; //品类ID
    private String id;
    private String title;
    private String detail;

    public String getUrl() {
        return url;
    }

    public String getUrlID() {
        return urlID;
    }

    public String getImg() {
        return img;
    }

    public String getCid() {
        return cid;
    }

    public String getClassNo() {
        return classNo;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }
}
