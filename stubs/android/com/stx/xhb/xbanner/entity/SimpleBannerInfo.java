// Stand-in for the XBanner library's SimpleBannerInfo, written from this app's calls: the base of
// the app's XBannerBean, the model handed to XBanner.setBannerData; getXBannerUrl gives its image.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
