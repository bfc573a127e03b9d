/*
 * Holds one saved product: an int id, name, keywords, price, pid, image, sale name and mcid, plus
 * two local flags for list editing. isEdit and isSelect are not in the sample keys, and both
 * default to false. The isEdit constructor lets a caller create an entry with edit mode already
 * set.
 */
package com.taldatec.newhkhshop.bean;

public class CollectBean {

    /**
     * id : 2904
     * comName : 瑞士新秀丽2015新款防水炫色男士背包游览尼龙布双肩包
     * keys :
     * xsprice : 270.00
     * pid : 42
     * imgurl :
     */

    private int id;
    private String comName;
    private String keys;
    private String xsprice;
    private String pid;
    private String imgurl;
    //自己 加的判断 是否为编辑状态
    private boolean isEdit;

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    private String saleName;

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    /**
     * Not in the sample keys; stays null unless set.
     */
    private String mcid;
    /**
     * Leaves every field at its default: both flags false, the id 0 and the strings null.
     */
    public CollectBean(){}

    /**
     * Sets only isEdit; isSelect stays false.
     */
    public CollectBean(boolean isEdit) {
        this.isEdit = isEdit;
    }

    //自己 加的判断是否选中
    private boolean isSelect;
    /**
     * Both flags are boolean fields whose accessors drop the is prefix in the setters: setEdit and
     * setSelect.
     */
    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getXsprice() {
        return xsprice;
    }

    public void setXsprice(String xsprice) {
        this.xsprice = xsprice;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
