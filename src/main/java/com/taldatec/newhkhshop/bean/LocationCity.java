/*
 * Mutable id, city name and int site type, each with a getter and setter and no validation.
 */
package com.taldatec.newhkhshop.bean;

public class LocationCity {
    private String id;
    private String city;
    /**
     * A plain int, so an unset value reads 0 and cannot be told apart from an explicit 0.
     */
    private int siteType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getSiteType() {
        return siteType;
    }

    public void setSiteType(int siteType) {
        this.siteType = siteType;
    }
}
