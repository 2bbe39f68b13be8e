/*
 * Minimal author info: uid, profile image and nickname, all as read-only Strings.
 */
package com.dorlenia.basebean.resp;

public class RespOriginUserInfo {

    private String uid;
    private String profile_image;
    private String nickname;

    public String getUid() {
        return uid;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }
}
