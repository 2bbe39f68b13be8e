package com.tencent.mm.sdk.modelmsg;

/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served): a web page link to share.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String url) {
        this.webpageUrl = url;
    }
}
