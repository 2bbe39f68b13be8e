/*
 * Describes one listed user with uid, nickname, avatar, title and an int following flag.
 */
package com.dorlenia.basebean.resp;

public class RespManagerList {

    private int following;
    private String uid;
    private String nickname;
    private String profile_image;
    private String title;

    public int getFollowing() {
        return following;
    }

    /**
     * The only setter, so following is the one value callers can update in place.
     */
    public void setFollowing(int following) {
        this.following = following;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getTitle() {
        return title;
    }
}
