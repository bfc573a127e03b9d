/*
 * Holds one coupon's data as plain fields: ids, numeric codes for type, scope and discount, counts
 * kept as strings, validity times, and the shop's place. Reads go through getters, and only
 * isReceive, sysTime, sysTimeOffset and deleteMode can be changed, each through its own setter.
 */
package com.taldatec.newhkhshop.bean;

/**
 * A coupon. sysTime, sysTimeOffset and deleteMode are set on the client.
 */
public class CouponBean {
    private String id;
    private String mcid;
    private int discounttype; //1 折扣券
    private int type;
    private int scope;
    /**
     * Apart from the three client fields, this is the only field with a setter, so its value can
     * be changed on the object a list already holds without building a new one.
     */
    private int isReceive;
    private int proportion;
    /**
     * This is kept as a long, unlike the start and end times, which are strings, and it defaults
     * to 0 when never set.
     */
    private long surplusTiem;
    /**
     * These counts are strings, so a caller must parse them before doing any arithmetic.
     */
    private String jnum;
    private String znum;
    private String mnum;
    private String pid;
    private String cid;
    private String scopeID;
    private String classNo;
    private String name;
    private String img;
    private String pimg;
    private String startTime;
    private String endTime;
    private String province;
    private String city;
    private String district;
    private String location;
    private String address;
    private String shopname;
    private String shopaddress;
    private String sysTime;
    /**
     * This long stays 0 until setSysTimeOffset is called, so readers see no offset by default.
     */
    private long sysTimeOffset;
    /**
     * Starts false and changes only through setDeleteMode.
     */
    private boolean deleteMode;

    public String getId() {
        return id;
    }

    public String getMcid() {
        return mcid;
    }

    public int getDiscounttype() {
        return discounttype;
    }

    public int getType() {
        return type;
    }

    public int getScope() {
        return scope;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public int getProportion() {
        return proportion;
    }

    public long getSurplusTiem() {
        return surplusTiem;
    }

    public String getJnum() {
        return jnum;
    }

    public String getZnum() {
        return znum;
    }

    public String getMnum() {
        return mnum;
    }

    public String getPid() {
        return pid;
    }

    public String getCid() {
        return cid;
    }

    public String getScopeID() {
        return scopeID;
    }

    public String getClassNo() {
        return classNo;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPimg() {
        return pimg;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getShopname() {
        return shopname;
    }

    public String getShopaddress() {
        return shopaddress;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public long getSysTimeOffset() {
        return sysTimeOffset;
    }

    public void setSysTimeOffset(long sysTimeOffset) {
        this.sysTimeOffset = sysTimeOffset;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }
}
