// Stand-in for FlycoTabLayout's OnTabSelectListener, written from this app's calls: a tap on
// another tab calls onTabSelect, a tap on the current tab calls onTabReselect.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
