package cn.talletia.bbs.bean;

/**
 * One banner item of the forum home page: the image url shown by the banner.
 */
public class CustomViewsInfo {

    private String xBannerUrl;

    public CustomViewsInfo(String xBannerUrl) {
        this.xBannerUrl = xBannerUrl;
    }

    public String getXBannerUrl() {
        return xBannerUrl;
    }
}
