/*
 * A user's home card read from a server answer: avatar, nickname, fan and follow counts as
 * strings, uid and an int follow flag. The follow flag is the only field with a setter, so it can
 * be changed in place after the card is loaded.
 */
package com.dorlenia.live.bean;

public class UserHomeInfoBean {

    private String profile_image;
    private String nickname;
    private String fansCount;
    private String followCount;
    private int isFollow;
    private int uid;

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getUid() {
        return uid;
    }
}
