// Plain stand-in for the Baidu map SDK's PoiInfo, written from this app's calls: a place's name and
// address, as the app's address list adapters show them, and its province, city, district (area)
// and point, which the location picker hands back.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public LatLng location;
}
