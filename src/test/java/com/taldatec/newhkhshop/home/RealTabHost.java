package com.taldatec.newhkhshop.home;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost (and so the older MainActivity's FragmentTabHost) run its own code under
 * Robolectric, as on a phone: Robolectric's default shadow keeps the tab specs aside and never puts
 * the tab indicators into the TabWidget. Used through {@code @Config(shadows = ...)}.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** The same for TabHost.TabSpec, whose default shadow keeps the indicator from TabHost. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
