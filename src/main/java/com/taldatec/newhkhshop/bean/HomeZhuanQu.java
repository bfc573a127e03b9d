package com.taldatec.newhkhshop.bean;

import java.util.ArrayList;

public class HomeZhuanQu {

    /**
     * 标题
     */
    private String title;
    /**
     * 专区信息
     */
    private ArrayList<HomeZhuanQuDet> msg1;

    /**
     * Typed as ArrayList rather than List, so only an ArrayList can be set; it is null until set.
     */
    public ArrayList<HomeZhuanQuDet> getMsg1() {
        return msg1;
    }

    public void setMsg1(ArrayList<HomeZhuanQuDet> msg1) {
        this.msg1 = msg1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
