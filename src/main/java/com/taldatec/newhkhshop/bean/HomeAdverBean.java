/*
 * Groups six lists of ClassDet and one string as a mutable holder with a getter and setter for
 * each. Each setter stores the reference it is given and each getter returns it unchanged, so list
 * changes are shared with whoever supplied the list. Fields not set stay null.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class HomeAdverBean {

    /**
     * 应用广告
     */
    private List<ClassDet> msg;

    /**
     * 公告
     */
    private List<ClassDet> msg1;
    /**
     * 直通车
     */
    private List<ClassDet> msg2;
    /**
     * 专区总和
     */
    private List<ClassDet> msg3;
    /**
     * 时时彩专题
     */
    private List<ClassDet> msg4;
    /**
     * 四级分类图
     */
    private List<ClassDet> msg5;

    /**
     * Unlike msg through msg5, this is a single String rather than a list, so callers read it as
     * text, not as a sequence of entries.
     */
    private String msg6;

    public List<ClassDet> getMsg() {
        return msg;
    }

    public void setMsg(List<ClassDet> msg) {
        this.msg = msg;
    }


    public List<ClassDet> getMsg1() {
        return msg1;
    }

    public void setMsg1(List<ClassDet> msg1) {
        this.msg1 = msg1;
    }

    public List<ClassDet> getMsg2() {
        return msg2;
    }

    public void setMsg2(List<ClassDet> msg2) {
        this.msg2 = msg2;
    }

    public List<ClassDet> getMsg3() {
        return msg3;
    }

    public void setMsg3(List<ClassDet> msg3) {
        this.msg3 = msg3;
    }

    public List<ClassDet> getMsg4() {
        return msg4;
    }

    public void setMsg4(List<ClassDet> msg4) {
        this.msg4 = msg4;
    }

    public List<ClassDet> getMsg5() {
        return msg5;
    }

    public void setMsg5(List<ClassDet> msg5) {
        this.msg5 = msg5;
    }

    public String getMsg6() {
        return msg6;
    }

    public void setMsg6(String msg6) {
        this.msg6 = msg6;
    }

}
