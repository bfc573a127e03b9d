/*
 * Holds one cart line as plain data: text fields for identifiers, name, image link, prices,
 * quantity and option codes, two boolean selection flags, and two lists of nested records
 * (ShopCarZengPin entries and ZenPinGuiZeBean entries). Every accessor only reads or writes its
 * field, so nothing is validated, defaulted or copied. A fresh instance has null in every String
 * and list field and false in both booleans. Implementing Serializable lets the whole object be
 * written out, which under Java serialization needs every element in both lists to be serializable
 * too.
 */
package com.taldatec.newhkhshop.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopCarDet implements Serializable {
    /**
     * keys, pid and cid are kept as separate strings, and no method here ties one to another, so
     * callers must set each one.
     */
    private String keys;
    private String pid;
    private String cid;
    private String comName;
    private String comvalue;
    private String url;
    private String xsprice;
    private String scprice;
    /**
     * Numeric-looking values such as nums, maxnum and the price fields are stored as text, so any
     * arithmetic needs a parse that copes with null or non-numeric content.
     */
    private String nums;
    /**
     * Backs two accessor pairs, isSelect/setSelect and isCheck/setCheck, so writing through either
     * pair changes what both getters return.
     */
    private boolean isCheck;
    /**
     * Independent of isCheck: changing one leaves the other as it was.
     */
    private boolean t_select;//是否勾选
    private String saleName;
    private String sbprice;
    private String isjf;
    /**
     * The codes are kept as strings, so compare them with equals on the text, not with ==.
     */
    private String istzs;//是否计入特殊专享(主专享:1,子专享:2,可买:3)
    private String onshelves;//是否原价购买(0:普通,1:原价)
    /**
     * Stays null until setFreeGoods is called, and the getter hands back this same list, so edits
     * made through it change the bean.
     */
    private ArrayList<ShopCarZengPin> freeGoods;//赠品信息
    private  String maxnum;

    private String canusejf;//是否可以使用积分支付：0表示不可以；1表示可以
    private String jifen;
    private ArrayList<ZenPinGuiZeBean> zenPinGuiZeBeans;



    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }


    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
    public String getMaxnum() {
        return maxnum;
    }

    public void setMaxnum(String maxnum) {
        this.maxnum = maxnum;
    }

    public String getCanusejf() {
        return canusejf;
    }

    public void setCanusejf(String canusejf) {
        this.canusejf = canusejf;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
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

    public ArrayList<ShopCarZengPin> getFreeGoods() {
        return freeGoods;
    }

    public void setFreeGoods(ArrayList<ShopCarZengPin> freeGoods) {
        this.freeGoods = freeGoods;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getComvalue() {
        return comvalue;
    }

    public void setComvalue(String comvalue) {
        this.comvalue = comvalue;
    }

    public String getXsprice() {
        return xsprice;
    }

    public void setXsprice(String xsprice) {
        this.xsprice = xsprice;
    }

    public String getScprice() {
        return scprice;
    }

    public void setScprice(String scprice) {
        this.scprice = scprice;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getIstzs() {
        return istzs;
    }

    public void setIstzs(String istzs) {
        this.istzs = istzs;
    }

    public String getOnshelves() {
        return onshelves;
    }

    public void setOnshelves(String onshelves) {
        this.onshelves = onshelves;
    }

    public boolean isSelect() {
        return isCheck;
    }

    public void setSelect(boolean select) {
        isCheck = select;
    }

    public boolean isT_select() {
        return t_select;
    }

    public void setT_select(boolean t_select) {
        this.t_select = t_select;
    }

    public String getSbprice() {
        return sbprice;
    }

    public void setSbprice(String sbprice) {
        this.sbprice = sbprice;
    }

    public String getIsjf() {
        return isjf;
    }

    public void setIsjf(String isjf) {
        this.isjf = isjf;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getJifen() {
        return jifen;
    }

    public void setJifen(String jifen) {
        this.jifen = jifen;
    }

    public ArrayList<ZenPinGuiZeBean> getZenPinGuiZeBeans() {
        return zenPinGuiZeBeans;
    }

    public void setZenPinGuiZeBeans(ArrayList<ZenPinGuiZeBean> zenPinGuiZeBeans) {
        this.zenPinGuiZeBeans = zenPinGuiZeBeans;
    }
}
