/*
 * Mutable account profile with ids and contact details, a type code, four have flags, names, an
 * avatar url, personal details and a balance, all strings with getter and setter pairs.
 */
package com.taldatec.newhkhshop.bean;

/**
 * The logged-in user. UserManager keeps it as Gson JSON.
 */
public class User {
    private String mid;
    private String tel;
    private String type; //0, 1 or 2
    /**
     * The four have fields are strings, not booleans, so callers compare their text, and null
     * means never set.
     */
    private String haveCreate;
    private String haveAddress;
    private String haveUseMoney1;
    private String haveUseMoney2;
    private String userName;
    private String nickName;
    private String headUrl;
    private String sex; //男 / 女
    private String birthday;
    /**
     * The field is capitalized QQ; Gson maps by field name, so the JSON key must also be "QQ"
     * unless a naming policy or annotation says otherwise.
     */
    private String QQ;
    private String wechat;
    private String jfBalance; //积分余额

    public String getMid() {
        return mid;
    }

    /**
     * Setters only assign the field; nothing here persists the change, so a caller that edits a
     * User must save it again for the stored JSON to match.
     */
    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHaveCreate() {
        return haveCreate;
    }

    public void setHaveCreate(String haveCreate) {
        this.haveCreate = haveCreate;
    }

    public String getHaveAddress() {
        return haveAddress;
    }

    public void setHaveAddress(String haveAddress) {
        this.haveAddress = haveAddress;
    }

    public String getHaveUseMoney1() {
        return haveUseMoney1;
    }

    public void setHaveUseMoney1(String haveUseMoney1) {
        this.haveUseMoney1 = haveUseMoney1;
    }

    public String getHaveUseMoney2() {
        return haveUseMoney2;
    }

    public void setHaveUseMoney2(String haveUseMoney2) {
        this.haveUseMoney2 = haveUseMoney2;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * The balance is text; parse it before arithmetic, for example Integer.parseInt("120") gives
     * 120, while "12.5" needs Double.parseDouble.
     */
    public String getJfBalance() {
        return jfBalance;
    }

    public void setJfBalance(String jfBalance) {
        this.jfBalance = jfBalance;
    }
}
