/*
 * Holds identity details (nickname, uid, mobile, profile image) and two token Strings, all read
 * through getters.
 */
package com.dorlenia.basebean.resp;

public class RespLoginVisitor {

    private String nickname;
    private String uid;
    private String mobile;
    private String token;
    private String profile_image;
    private String org_token;

    public String getNickname() {
        return nickname;
    }

    /**
     * The only setter, so nickname is the one value a caller can change after the object is
     * filled.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getToken() {
        return token;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getOrg_token() {
        return org_token;
    }
}
