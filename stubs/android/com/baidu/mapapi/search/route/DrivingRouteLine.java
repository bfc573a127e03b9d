// Plain stand-in for the Baidu map SDK's DrivingRouteLine, written from this app's calls: the
// element type of DrivingRouteResult.getRouteLines(), which the app's route overlay takes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine {
}
