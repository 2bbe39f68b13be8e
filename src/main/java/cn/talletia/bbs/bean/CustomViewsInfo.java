package cn.talletia.bbs.bean;

/**
 * One home banner image for XBanner: its picture URL.
 */
public class CustomViewsInfo {

    private final String info;

    public CustomViewsInfo(String info) {
        this.info = info;
    }

    public String getXBannerUrl() {
        return info;
    }
}
