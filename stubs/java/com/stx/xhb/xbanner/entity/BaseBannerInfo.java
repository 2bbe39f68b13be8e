package com.stx.xhb.xbanner.entity;

/*
 * Stand-in for the XBanner library (not served): one banner item, its image source and title.
 */
public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
