/*
 * Holds one recommended user: uid, profile image, nickname, fans count text and whether they are
 * followed.
 */
package com.dorlenia.basebean.bean;

public class RespRecommendFriend {

    private boolean follow;
    private String uid;
    private String profile_image;
    private String nickname;
    private String fans_count_txt;

    public boolean isFollow() {
        return follow;
    }

    /**
     * follow is the one field with a setter, so callers can flip it while the other fields keep
     * the values they arrived with.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getUid() {
        return uid;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFans_count_txt() {
        return fans_count_txt;
    }
}
