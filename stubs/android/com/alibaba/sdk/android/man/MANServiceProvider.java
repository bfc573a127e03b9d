// Plain stand-in for the Alibaba Mobile Analytics (MAN) SDK's MANServiceProvider, written from this
// app's calls: hands out the service whose default tracker receives the app's events.
package com.alibaba.sdk.android.man;

public class MANServiceProvider {

    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }
}
