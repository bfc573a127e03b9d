// Plain stand-in for the Baidu map SDK's Marker, written from this app's calls: the type
// BaiduMap.OnMarkerClickListener (which the app's route overlay implements) receives.
package com.baidu.mapapi.map;

public class Marker {
}
