// Plain stand-in for the Alibaba Mobile Analytics (MAN) SDK's MANAnalytics, written from this
// app's calls: gives the default tracker.
package com.alibaba.sdk.android.man;

public class MANAnalytics {

    private final MANTracker tracker = new MANTracker();

    MANAnalytics() {
    }

    public MANTracker getDefaultTracker() {
        return tracker;
    }
}
