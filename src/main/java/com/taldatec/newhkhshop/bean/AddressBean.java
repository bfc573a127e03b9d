/*
 * Holds one address record's contact, region and place fields, all read through getters; select is
 * the only field with a setter.
 */
package com.taldatec.newhkhshop.bean;

/**
 * A delivery address.
 */
public class AddressBean {
    /**
     * The string fields stay null unless filled from outside these methods, since the class has no
     * constructor that takes values.
     */
    private String id;
    private String mid;
    private String siteId;
    private String contactName;
    private String contactTel;
    private String province;
    private String city;
    private String district;
    private String location;
    private String address;
    private String place;
    private String type;
    private String userName;
    private String tel;
    /**
     * isDefault is reached through isIsDefault and isSale through getIsSale; both default to
     * false.
     */
    private boolean isDefault;
    private boolean isSale;
    /**
     * select starts false on each new object and changes only through setSelect, so a list can
     * mark addresses without touching the other fields.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public String getMid() {
        return mid;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactTel() {
        return contactTel;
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

    public String getPlace() {
        return place;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getTel() {
        return tel;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public boolean getIsSale() {
        return isSale;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
