// Plain stand-in for the Baidu map SDK's OnGetPoiSearchResultListener, written from this app's
// calls: the result of a PoiSearch.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
