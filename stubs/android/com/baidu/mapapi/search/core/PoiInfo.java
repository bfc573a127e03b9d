// Plain stand-in for the Baidu map SDK's PoiInfo, written from this app's calls: a place's name and
// address, as the app's address list adapters show them.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
