// Stand-in for the youth Banner library's click listener, written from this app's calls: gets the
// position of the tapped banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
