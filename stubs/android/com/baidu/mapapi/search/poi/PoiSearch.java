// Plain stand-in for the Baidu map SDK's PoiSearch, written from this app's calls: a keyword search
// in a city and a nearby search. No place data is here, so every search reports RESULT_NOT_FOUND
// to the listener, on the caller's thread.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return notFound();
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return notFound();
    }

    private boolean notFound() {
        if (listener != null) {
            listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
