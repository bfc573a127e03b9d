// Stand-in for the NewbieGuide library's entry point, written from this app's calls: with(activity)
// starts the Builder that shows the guide pages over that activity.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
