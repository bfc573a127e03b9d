// Stand-in for the youth Banner library's BannerConfig, written from this app's calls: the
// indicator style and indicator gravity constants it passes to Banner.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of dots, one per page, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred at the bottom (5 is left, 7 is right). */
    public static final int CENTER = 6;
}
