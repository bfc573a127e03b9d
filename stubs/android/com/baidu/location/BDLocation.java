// Plain stand-in for the Baidu location SDK's BDLocation, written from this app's calls: a located
// position (longitude and latitude). Nothing here ever fixes a location, so none is made.
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
