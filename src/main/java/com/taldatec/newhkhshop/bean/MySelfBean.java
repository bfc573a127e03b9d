/*
 * Holds a user profile: name fields, a head URL, sex, an extend string, several counters and a
 * sync flag, each with plain accessors. Some counters are ints (dkcn, yhcn, sccn, xxcn) and others
 * Strings (jfcn, lbcn, sbcn). The ints read 0 when unset while the strings read null, so callers
 * must treat the two groups differently.
 */
package com.taldatec.newhkhshop.bean;

public class MySelfBean {

    private String userName;
    private String headUrl;
    /**
     * Int counters default to 0; a caller cannot tell from the value alone whether it was ever
     * set.
     */
    private int dkcn;
    private int yhcn;
    /**
     * Kept as text unlike its int neighbours, so it needs parsing before use as a number.
     */
    private String jfcn;
    private String lbcn;
    private int sccn;
    private int xxcn;
    private String sbcn;
    private String changeName;
    private String nickName;
    private String sex;
    private String extend;
    /**
     * The explicit false matches Java's default for a boolean field, so removing it changes
     * nothing.
     */
    private boolean isSync=false;

    /**
     * Because the field itself is named isSync, JavaBeans introspection derives the property name
     * sync from isSync() and setSync, which differs from the field name.
     */
    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getChangeName() {
        return changeName;
    }

    public void setChangeName(String changeName) {
        this.changeName = changeName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getDkcn() {
        return dkcn;
    }

    public void setDkcn(int dkcn) {
        this.dkcn = dkcn;
    }

    public int getYhcn() {
        return yhcn;
    }

    public void setYhcn(int yhcn) {
        this.yhcn = yhcn;
    }

    public String getJfcn() {
        return jfcn;
    }

    public void setJfcn(String jfcn) {
        this.jfcn = jfcn;
    }

    public int getSccn() {
        return sccn;
    }

    public void setSccn(int sccn) {
        this.sccn = sccn;
    }

    public String getLbcn() {
        return lbcn;
    }

    public void setLbcn(String lbcn) {
        this.lbcn = lbcn;
    }

    public int getXxcn() {
        return xxcn;
    }

    public void setXxcn(int xxcn) {
        this.xxcn = xxcn;
    }

    public String getSbcn() {
        return sbcn;
    }

    public void setSbcn(String sbcn) {
        this.sbcn = sbcn;
    }
}
