/*
 * Data for one medal together with its owner: profile and background images and nickname, plus the
 * medal's cover2, title, level and time descriptions, content, quantity and a share_url. Unlike
 * RespMedalList, it has a single cover field, cover2, and no button or action state. Every field
 * is a read-only String.
 */
package com.dorlenia.basebean.resp;

public class RespSingleMedal {

    private String profile_image;
    private String background_image;
    private String nickname;
    private String cover2;
    private String title;
    private String level_desc;
    private String up_time_desc;
    private String content;
    private String quantity;
    private String share_url;

    public String getProfile_image() {
        return profile_image;
    }

    public String getBackground_image() {
        return background_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCover2() {
        return cover2;
    }

    public String getTitle() {
        return title;
    }

    public String getLevel_desc() {
        return level_desc;
    }

    public String getUp_time_desc() {
        return up_time_desc;
    }

    public String getContent() {
        return content;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getShare_url() {
        return share_url;
    }
}
