// Plain stand-in for the Baidu map SDK's WalkingRouteResult, written from this app's calls: a route
// search result type the app's listener receives and only logs. No search here answers with it.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {

    public WalkingRouteResult(ERRORNO error) {
        super(error);
    }
}
