/*
 * Holds one search result as mutable fields with getters and setters: ids, a name, keyword text,
 * two price texts, a row number and an Object image slot. The fields declared above the sample
 * block do not appear in that sample.
 */
package com.taldatec.newhkhshop.bean;

public class SearchShopDet {
    /**
     * A second price kept as text, separate from price below; the bean does not relate the two.
     */
    private String sbprice;
    private String saleName;
    private String canusejf;

    public String getSbprice() {
        return sbprice;
    }

    public void setSbprice(String sbprice) {
        this.sbprice = sbprice;
    }

    public String getSaleName() {
        return saleName;
    }

    public void setSaleName(String saleName) {
        this.saleName = saleName;
    }

    public String getCanusejf() {
        return canusejf;
    }

    public void setCanusejf(String canusejf) {
        this.canusejf = canusejf;
    }

    public String getActtype() {
        return acttype;
    }

    public void setActtype(String acttype) {
        this.acttype = acttype;
    }

    private String acttype;
    private String gzcn;

    public String getGzcn() {
        return gzcn;
    }

    public void setGzcn(String gzcn) {
        this.gzcn = gzcn;
    }

    /**
     * id : 1ffe7a9f-dfd7-415a-bfb4-9128a97338be
     * price : 10.0000
     * img : null
     * comName : 椰奶雪糕
     * keys : 雪糕
     * pid : c932f8446f0a6b9c4341240ff132d8e9
     * SKU : 1
     * siteId : 3
     * ROWNUMBER : 1
     */

    private String id;
    private String comName;
    private String keys;
    private String pid;
    private String SKU;
    private String siteId;
    /**
     * Price is text with four decimal places in the sample (10.0000). new BigDecimal("10.0000")
     * keeps that scale, while Double.parseDouble yields 10.0, so choose the parse that matches how
     * the value is shown.
     */
    private String price;
    /**
     * Object-typed and null in the sample. Callers test for null and check the runtime type before
     * use, because the setter accepts any object.
     */
    private Object img;
    /**
     * Row position held as text ("1" in the sample). Sorting these as Strings puts "10" before
     * "2", so parse them to sort numerically.
     */
    private String ROWNUMBER;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public String getSKU() {
        return SKU;
    }

    public void setSKU(String SKU) {
        this.SKU = SKU;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Object getImg() {
        return img;
    }

    public void setImg(Object img) {
        this.img = img;
    }

    public String getROWNUMBER() {
        return ROWNUMBER;
    }

    public void setROWNUMBER(String ROWNUMBER) {
        this.ROWNUMBER = ROWNUMBER;
    }
}
