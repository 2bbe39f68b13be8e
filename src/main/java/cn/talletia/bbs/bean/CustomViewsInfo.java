package cn.talletia.bbs.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * One home banner image for XBanner: its picture URL.
 */
public class CustomViewsInfo extends SimpleBannerInfo {

    private final String info;

    public CustomViewsInfo(String info) {
        this.info = info;
    }

    @Override
    public String getXBannerUrl() {
        return info;
    }
}
