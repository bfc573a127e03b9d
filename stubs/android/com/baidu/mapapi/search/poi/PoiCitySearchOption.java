// Part of the small replacement for the Baidu map SDK's place search (see PoiSearch), written
// from this app's calls: PoiCitySearchOption, the city and keyword of a search, set in builder style.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
