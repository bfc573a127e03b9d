// Part of the small replacement for the Baidu map SDK's place search (see PoiSearch), written
// from this app's calls: OnGetPoiSearchResultListener, which receives the result of a search.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
