// Plain stand-in for the Alibaba Mobile Analytics (MAN) SDK's MANHitBuilders, written from this
// app's calls: builds a custom event (its label) into the map handed to the tracker.
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANHitBuilders {

    public static class MANCustomHitBuilder {

        private final String eventLabel;

        public MANCustomHitBuilder(String eventLabel) {
            this.eventLabel = eventLabel;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put("eventLabel", eventLabel);
            return hit;
        }
    }
}
