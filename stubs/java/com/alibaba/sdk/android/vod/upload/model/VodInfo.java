package com.alibaba.sdk.android.vod.upload.model;

/*
 * Stand-in for the Aliyun VOD upload SDK (not served): the video's metadata.
 */
public class VodInfo {
    private String title;
    private String coverUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
