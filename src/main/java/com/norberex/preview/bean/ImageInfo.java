package com.norberex.preview.bean;

import com.dorlenia.basebean.resp.RespPos;
import java.util.List;

/**
 * One picture handed to the image preview: urls, size and stamp positions.
 */
public class ImageInfo {

    private int height;
    private double width;
    private List<RespPos> respPos;
    private String thumbnailUrl;
    private String originUrl;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setRespPos(List<RespPos> respPos) {
        this.respPos = respPos;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
