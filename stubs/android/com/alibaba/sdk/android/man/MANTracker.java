// Plain stand-in for the Alibaba Mobile Analytics (MAN) SDK's MANTracker, written from this app's
// calls: send() takes an event and records nothing (there is no analytics service here).
package com.alibaba.sdk.android.man;

import java.util.Map;

public class MANTracker {

    MANTracker() {
    }

    public void send(Map<String, String> hit) {
    }
}
