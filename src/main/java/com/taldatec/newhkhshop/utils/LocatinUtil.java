package com.taldatec.newhkhshop.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;

/**
 * Starts and stops location updates for one listener. The Baidu location SDK here is a stand-in
 * with no location client, so no location is ever fixed and the listener is never called.
 */
public class LocatinUtil {

    private BDAbstractLocationListener listener;

    public void startLocation(Context context, BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void stop() {
        listener = null;
    }
}
