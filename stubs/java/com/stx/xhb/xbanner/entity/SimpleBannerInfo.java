package com.stx.xhb.xbanner.entity;

/*
 * Stand-in for the XBanner library (not served): base for banner items without a title.
 */
public abstract class SimpleBannerInfo implements BaseBannerInfo {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
