package com.taldatec.newhkhshop.bean;

public class SplashBean {
    private String img; //图片或 .mp4 视频

    public String getImg() {
        return img;
    }
}
