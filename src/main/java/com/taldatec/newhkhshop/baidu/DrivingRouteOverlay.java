package com.taldatec.newhkhshop.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.route.DrivingRouteLine;

/**
 * Draws a driving route on a BaiduMap, with start and end markers that subclasses may replace.
 * The map here is the SDK stand-in, which has no overlays to draw on, so addToMap and zoomToSpan
 * keep the route without drawing it.
 */
public class DrivingRouteOverlay implements BaiduMap.OnMarkerClickListener {

    protected BaiduMap baiduMap;

    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    /**
     * Adds the route and its start and end markers to the map. The stand-in map draws nothing.
     */
    public void addToMap() {
    }

    /**
     * Moves the map so the whole route is in view. The stand-in map has no camera to move.
     */
    public void zoomToSpan() {
    }

    /**
     * Icon of the start marker; null means the default icon.
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * Icon of the end marker; null means the default icon.
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * Marker taps are not consumed, so the map keeps its own handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
