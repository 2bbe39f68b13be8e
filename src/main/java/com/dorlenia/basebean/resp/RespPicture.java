/*
 * Describes one picture: its URL, size, format, stamp positions as RespPos items and an optional
 * video.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespPicture {

    private RespPlayOption video;
    /**
     * w is a double while h is an int, so w / h is computed in floating point; for example, 300.0
     * / 200 gives 1.5.
     */
    private double w;
    private int h;
    private String pic_url;
    private List<RespPos> pos;
    private String qualityUrl;
    private String format;
    private boolean long_pic;

    public RespPlayOption getVideo() {
        return video;
    }

    public double getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public String getPic_url() {
        return pic_url;
    }

    /**
     * pic_url is the only field with a setter.
     */
    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public List<RespPos> getPos() {
        return pos;
    }

    public String getQualityUrl() {
        return qualityUrl;
    }

    public String getFormat() {
        return format;
    }

    public boolean isLong_pic() {
        return long_pic;
    }
}
