/*
 * Groups cities under one FirstChar value and keeps their CityDet entries in an ArrayList.
 */
package com.taldatec.newhkhshop.bean;

import java.util.ArrayList;

public class city {
    private String FirstChar;
    private ArrayList<CityDet> CityInfo;

    public String getFirstChar() {
        return FirstChar;
    }

    public void setFirstChar(String firstChar) {
        FirstChar = firstChar;
    }

    public ArrayList<CityDet> getCityInfo() {
        return CityInfo;
    }

    /**
     * The parameter is ArrayList rather than List, so a caller holding another List type must copy
     * it into an ArrayList first.
     */
    public void setCityInfo(ArrayList<CityDet> cityInfo) {
        CityInfo = cityInfo;
    }
}
