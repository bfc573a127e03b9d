// Plain stand-in for the Baidu location SDK's BDAbstractLocationListener, written from this app's
// calls: the app's location callback. Nothing here ever fixes a location, so it is never called.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
