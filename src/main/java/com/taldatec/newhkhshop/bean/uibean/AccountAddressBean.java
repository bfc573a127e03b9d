/*
 * Mutable address record with three ids, a contact name and phone, an address plus its province,
 * city, district and place parts, a location string and a default flag; every field has a getter
 * and setter, and none checks its input.
 */
package com.taldatec.newhkhshop.bean.uibean;

/**
 * The address form sent by AddNewAddress.
 */
public class AccountAddressBean {
    private String id;
    private String mid;
    private String siteid;
    private String contactname;
    private String contacttel;
    /**
     * address sits beside province, city, district and place with no code keeping them consistent,
     * so setting one never updates the others.
     */
    private String address;
    private String province;
    private String city;
    private String district;
    private String place;
    /**
     * A single string; any coordinate pair inside it is neither split nor checked here.
     */
    private String location;
    private String isdefault; //1 / 0

    public String getId() {
        return id;
    }

    /**
     * Setters only assign, with no trimming or format check, so empty strings and nulls pass
     * through unchanged.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getContacttel() {
        return contacttel;
    }

    public void setContacttel(String contacttel) {
        this.contacttel = contacttel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns the stored text; test it with "1".equals(getIsdefault()) so a null value yields
     * false instead of throwing.
     */
    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }
}
