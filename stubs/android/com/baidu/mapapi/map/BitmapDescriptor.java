// Plain stand-in for the Baidu map SDK's BitmapDescriptor, written from this app's calls: an image
// for a map marker, here just the drawable resource it was made from.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
