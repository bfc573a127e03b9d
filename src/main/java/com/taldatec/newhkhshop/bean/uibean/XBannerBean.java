/*
 * Supplies XBanner with one URL per banner by extending SimpleBannerInfo and returning the stored
 * string from getXBannerUrl.
 */
package com.taldatec.newhkhshop.bean.uibean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

public class XBannerBean extends SimpleBannerInfo {
    private String url;

    public XBannerBean(String url) {
        this.url = url;
    }

    @Override
    public Object getXBannerUrl() {
        return url;
    }
}
