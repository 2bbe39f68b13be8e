/*
 * One winner record, not a list: user id, avatar image, nickname and prize name. All are strings
 * with getters only.
 */
package com.dorlenia.basebean.resp;

public class RespTopicActiveWinnerList {

    private String uid;
    private String profile_image;
    private String nickname;
    private String prize_name;

    public String getUid() {
        return uid;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPrize_name() {
        return prize_name;
    }
}
