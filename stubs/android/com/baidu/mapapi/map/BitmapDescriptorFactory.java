// Plain stand-in for the Baidu map SDK's BitmapDescriptorFactory, written from this app's calls:
// makes a marker image from a drawable resource.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
