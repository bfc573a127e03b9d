// Plain stand-in for the Baidu map SDK's RouteLine, written from this app's calls: the type of a
// found route, which the app keeps in a field. No route is ever found here.
package com.baidu.mapapi.search.core;

public class RouteLine {
}
