/*
 * Holds one product row of the kind CalssShop lists in msg1: ids, keywords, name, image, price
 * strings, sale name, points flag, activity type, another text field and a row number. Names
 * differ from BigTuiJianBean for similar data, such as comname against comName, img against imgurl
 * and salename against saleName, so the two types are not interchangeable.
 */
package com.taldatec.newhkhshop.bean;

public class ClassShopDet {
    private String id;
    private String pid;
    private String keys;
    private String comname;
    private String img;
    /**
     * xsprice, hdprice and sbprice are all price texts; none is parsed here.
     */
    private String xsprice;
    private String hdprice;
    private String salename;
    /**
     * The fields from canusejf onward are declared next to their accessors rather than in this
     * block.
     */
    private String sbprice;

    public String getCanusejf() {
        return canusejf;
    }

    public void setCanusejf(String canusejf) {
        this.canusejf = canusejf;
    }

    private String canusejf;

    public String getActtype() {
        return acttype;
    }

    public void setActtype(String acttype) {
        this.acttype = acttype;
    }

    private String acttype;

    public String getGzcn() {
        return gzcn;
    }

    public void setGzcn(String gzcn) {
        this.gzcn = gzcn;
    }

    private String gzcn;

    /**
     * Upper-case name, so its accessors are getROWNUMBER and setROWNUMBER.
     */
    public String getROWNUMBER() {
        return ROWNUMBER;
    }

    public void setROWNUMBER(String ROWNUMBER) {
        this.ROWNUMBER = ROWNUMBER;
    }

    /**
     * A row number kept as text.
     */
    private String ROWNUMBER;

    public String getHdprice() {
        return this.hdprice;
    }
    public void setHdprice(String value) {
        this.hdprice = value;
    }

    public String getComname() {
        return this.comname;
    }
    public void setComname(String value) {
        this.comname = value;
    }

    public String getId() {
        return this.id;
    }
    public void setId(String value) {
        this.id = value;
    }

    public String getImg() {
        return this.img;
    }
    public void setImg(String value) {
        this.img = value;
    }

    public String getKeys() {
        return this.keys;
    }
    public void setKeys(String value) {
        this.keys = value;
    }

    public String getPid() {
        return this.pid;
    }
    public void setPid(String value) {
        this.pid = value;
    }

    public String getXsprice() {
        return this.xsprice;
    }
    public void setXsprice(String value) {
        this.xsprice = value;
    }

    public String getSbprice() {
        return sbprice;
    }

    public void setSbprice(String sbprice) {
        this.sbprice = sbprice;
    }

    public String getSalename() {
        return salename;
    }

    public void setSalename(String salename) {
        this.salename = salename;
    }
}
