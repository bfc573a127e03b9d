/*
 * Holds a name, an address and a distance, plus a nested list kept as one JSON string that callers
 * must deserialize themselves to get GetPhone items.
 */
package com.taldatec.newhkhshop.bean;

public class ShiTiCouponAddress {
    private String name;
    private String address;
    /**
     * Distance is text, so sorting by it needs parsing first.
     */
    private String distance;
    private String addressList; //JSON 数组: List<GetPhone>

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddressList() {
        return addressList;
    }
}
