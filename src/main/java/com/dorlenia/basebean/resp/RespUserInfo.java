/*
 * Author data with int user_type, topic master type, medal type and published label, a RespMedal
 * to show, and identity strings. Only isFollow is writable, and it is read back as a boolean.
 */
package com.dorlenia.basebean.resp;

/**
 * Author of a content item; isFollow is 1 when the current user follows the author.
 */
public class RespUserInfo {

    /**
     * Named codes to compare against user_type; none is defined for 0, 5 or 6.
     */
    public static final int USER_TYPE_2 = 2;
    public static final int USER_TYPE_3 = 3;
    public static final int USER_TYPE_4 = 4;
    public static final int USER_TYPE_7 = 7;
    public static final int USER_TYPE_8 = 8;
    public static final int USER_TYPE_9 = 9;
    /**
     * USER_TYPE_OFFICE and USER_TYPE_BLOCK both equal 1, so a check against either one matches the
     * same users.
     */
    public static final int USER_TYPE_OFFICE = 1;
    public static final int USER_TYPE_BLOCK = 1;

    private int published_label;
    private String profile_image;
    private int user_type;
    private int topic_master_type;
    private String nickname;
    private RespMedal show_medal;
    private String uid;
    private String title;
    private int medalType;
    private int isFollow;

    public int getPublished_label() {
        return published_label;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getTopic_master_type() {
        return topic_master_type;
    }

    public String getNickname() {
        return nickname;
    }

    public RespMedal getShow_medal() {
        return show_medal;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public int getMedalType() {
        return medalType;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * Any value other than 1, including the default 0 or a value like 2, reads as not following.
     */
    public boolean isFollow() {
        return isFollow == 1;
    }
}
