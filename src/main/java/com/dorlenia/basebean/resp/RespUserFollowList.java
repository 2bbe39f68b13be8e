/*
 * One row of a follow or fan list: user identity strings, a description, an int user type, and int
 * fan and praise counts. isFollow is the only settable field, so a row's follow state can change
 * in place while the rest stays as read.
 */
package com.dorlenia.basebean.resp;

public class RespUserFollowList {

    private int isFollow;
    private String fans_uid;
    private String uid;
    private String nickname;
    private String profile_image;
    private String description;
    private int user_type;
    /**
     * Counts here are ints, unlike the String counts in RespUserCreation.
     */
    private int fans_num;
    private int praise_num;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getFans_uid() {
        return fans_uid;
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

    public String getDescription() {
        return description;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getFans_num() {
        return fans_num;
    }

    public int getPraise_num() {
        return praise_num;
    }
}
