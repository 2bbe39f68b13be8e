/*
 * Carries a user's medal share page: nickname, images, share_url and a list of RespMedalList
 * entries reused from the medal list type.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespMedalShare {

    private String nickname;
    private String content;
    private String possessing;
    private String profile_image;
    private String background_image;
    private String share_url;
    /**
     * Null when never assigned; the getter returns this same list instance, so changes made
     * through it affect this object.
     */
    private List<RespMedalList> list;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getPossessing() {
        return possessing;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getBackground_image() {
        return background_image;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<RespMedalList> getList() {
        return list;
    }
}
