/*
 * Member row with uid, name, image and title, all read-only, and a following flag that callers can
 * toggle.
 */
package com.dorlenia.basebean.resp;

public class RespCircleMember {

    private String profile_image;
    private String nickname;
    private String title;
    private boolean following;
    private String uid;

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * Lets a caller change the follow state in place; it is false by default.
     */
    public void setFollowing(boolean following) {
        this.following = following;
    }

    public String getUid() {
        return uid;
    }
}
