/*
 * Read-only review view that gathers product and person details, timing, a score, encoded text,
 * three image slots, several rating strings and a tag list; nothing is parsed or decoded here.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class ToAssessBean {
    private String img;
    private String headImg;
    private String saleName;
    private String propValues;
    private String trueName;
    private String signTime; //yyyy/MM/dd HH:mm:ss
    private String totalTime;
    private String salejf;
    /**
     * Every rating value is a string; parse before averaging, for example Integer.parseInt("5")
     * gives 5, while null or "" throws NumberFormatException.
     */
    private String score;
    private String psTime;
    private String contents; //base64
    /**
     * The images are three fixed fields, not a list, so at most three can be held, and unused
     * slots stay null.
     */
    private String img1;
    private String img2;
    private String img3;
    private String mark;
    private String weisheng;
    private String sudu;
    private String taidu;
    private String service;
    /**
     * List of EvaluateTagBean tags, which is null when absent.
     */
    private List<EvaluateTagBean> lable;

    public String getImg() {
        return img;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSaleName() {
        return saleName;
    }

    public String getPropValues() {
        return propValues;
    }

    public String getTrueName() {
        return trueName;
    }

    /**
     * Returned as raw text; to get a date, parse it with the yyyy/MM/dd HH:mm:ss pattern shown on
     * the field.
     */
    public String getSignTime() {
        return signTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getSalejf() {
        return salejf;
    }

    public String getScore() {
        return score;
    }

    public String getPsTime() {
        return psTime;
    }

    public String getContents() {
        return contents;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getMark() {
        return mark;
    }

    public String getWeisheng() {
        return weisheng;
    }

    public String getSudu() {
        return sudu;
    }

    public String getTaidu() {
        return taidu;
    }

    public String getService() {
        return service;
    }

    public List<EvaluateTagBean> getLable() {
        return lable;
    }
}
