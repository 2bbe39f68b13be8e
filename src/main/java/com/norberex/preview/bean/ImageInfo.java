/*
 * A plain Serializable bean with a getter and setter for each of its five fields;
 * ImagePreviewManager reads only the two URLs.
 */
package com.norberex.preview.bean;

import com.dorlenia.basebean.resp.RespPos;

import java.io.Serializable;
import java.util.List;

/**
 * One picture for the preview: its thumbnail and original URLs, its size and the product tags
 * placed on it.
 */
public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String originUrl;
    /**
     * Width and height are stored as given; nothing here checks them or the URLs.
     */
    private double width;
    private double height;
    /**
     * Serializing an ImageInfo works only if this list and each RespPos in it are Serializable
     * too.
     */
    private List<RespPos> respPos;

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public List<RespPos> getRespPos() {
        return respPos;
    }

    public void setRespPos(List<RespPos> respPos) {
        this.respPos = respPos;
    }
}
