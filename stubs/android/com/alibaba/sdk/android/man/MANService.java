// Plain stand-in for the Alibaba Mobile Analytics (MAN) SDK's MANService, written from this app's
// calls: gives the analytics object.
package com.alibaba.sdk.android.man;

public class MANService {

    private final MANAnalytics analytics = new MANAnalytics();

    MANService() {
    }

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
