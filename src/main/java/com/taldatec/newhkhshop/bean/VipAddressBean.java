/*
 * Mutable grouping of a mid, a name and a phone with a list of AddressBean entries; every field
 * has a getter and setter.
 */
package com.taldatec.newhkhshop.bean;

import java.util.List;

public class VipAddressBean {
    private String mid;
    private String name;
    private String phone;
    /**
     * Stored by reference: setAddressBeans keeps the caller's list and getAddressBeans hands that
     * same list back, so edits through either side affect both.
     */
    private List<AddressBean> addressBeans;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<AddressBean> getAddressBeans() {
        return addressBeans;
    }

    public void setAddressBeans(List<AddressBean> addressBeans) {
        this.addressBeans = addressBeans;
    }
}
