/*
 * Holds one product line as mutable String fields with getters and setters and no logic;
 * OrderStoryGoodsBean groups a list of these. It carries the same item fields as OrderGoodsBean
 * except gift, isAssess, canusejf and isjf. Turning one of those beans into this one therefore has
 * nowhere to keep those four values.
 */
package com.taldatec.newhkhshop.bean;

public class OrderProductListBean {
    private String saleName;

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    /**
     * comName : 歪歪梨
     * propValues : 46升24升26升四只装
     * xsprice : 11
     * nums : 1
     * tnum : 323
     * payticket : 0
     * total : -200
     * cid : 0d7c2d3b-41ec-467b-a5e2-c7edd20fb9d7
     * pid : 5c01e36b8f85346312d8e965eb902ee4
     */

    private String SKU;
    private String comName;//商品名称
    private String propValues;//SKU属性值
    private String xsprice;//售价
    private String nums;//数量
    /**
     * The sample gives tnum 323 alongside xsprice 11 and nums 1, so tnum is not price times
     * quantity. The bean computes nothing and stores whatever text is set.
     */
    private String tnum;//实付金额
    private String payticket;//优惠券抵扣
    /**
     * Can be negative, as the sample's -200 shows, so formatting and sums must allow a minus sign.
     */
    private String total;//其他优惠折扣
    private String imgurl;
    private String cid;
    private String pid;

    public String getPropValues() {
        return propValues;
    }

    public void setPropValues(String propValues) {
        this.propValues = propValues;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getXsprice() {
        return xsprice;
    }

    public void setXsprice(String xsprice) {
        this.xsprice = xsprice;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getTnum() {
        return tnum;
    }

    public void setTnum(String tnum) {
        this.tnum = tnum;
    }

    public String getPayticket() {
        return payticket;
    }

    public void setPayticket(String payticket) {
        this.payticket = payticket;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
