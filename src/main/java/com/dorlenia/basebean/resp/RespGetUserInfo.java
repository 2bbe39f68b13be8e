/*
 * Holds a user's profile: images, identity, contact and personal details, counters, medal, level,
 * titles, permissions, and the block and follow flags. Counters such as fans, follows and praise
 * are kept as Strings, so arithmetic on them needs parsing. Only fansCount, isBlock and isFollow
 * have setters, so these are the values callers can change after the object is filled.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

/**
 * Profile of a user as shown on the home page; isFollow is the follow state of the current user.
 */
public class RespGetUserInfo {

    private String cover_image;
    private String profile_image;
    private String nickname;
    /**
     * An int here, while other classes in this package, such as RespLoginVisitor and
     * RespEmptyRecommendUser, hold uid as a String; converting between them is left to callers.
     */
    private int uid;
    private String mobile;
    private String description;
    private String birthday;
    private String location;
    /**
     * An int code that reads 0 when never assigned.
     */
    private int gender;
    private String fansCount;
    private String followCount;
    private String praiseCount;
    private String close_chat;
    private int user_type;
    private RespMedal show_medal;
    private String level;
    private String kick_desc;
    private String joinCountDays;
    private List<String> title_name;
    private int isBlock;
    /**
     * Read by both getIsFollow() and isFollow(), and written by setFollow(); all three touch this
     * one field, so either getter sees a change made through setFollow.
     */
    private int isFollow;
    private String is_del;
    /**
     * Returned as stored, so it is null rather than empty when never assigned; the same holds for
     * title_name.
     */
    private List<String> my_power;
    private String feed_count;
    private String posts_count;
    private String is_default_name;
    private String invite_act_url;

    public String getCover_image() {
        return cover_image;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public int getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDescription() {
        return description;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getLocation() {
        return location;
    }

    public int getGender() {
        return gender;
    }

    public String getFansCount() {
        return fansCount;
    }

    /**
     * Takes a String, so a caller updating the count must format the new number itself; for
     * example, parse "12", add 1 and store "13".
     */
    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public String getClose_chat() {
        return close_chat;
    }

    public int getUser_type() {
        return user_type;
    }

    public RespMedal getShow_medal() {
        return show_medal;
    }

    public String getLevel() {
        return level;
    }

    public String getKick_desc() {
        return kick_desc;
    }

    public String getJoinCountDays() {
        return joinCountDays;
    }

    public List<String> getTitle_name() {
        return title_name;
    }

    public int getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock = isBlock;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getIs_del() {
        return is_del;
    }

    public List<String> getMy_power() {
        return my_power;
    }

    public String getFeed_count() {
        return feed_count;
    }

    public String getPosts_count() {
        return posts_count;
    }

    public String getIs_default_name() {
        return is_default_name;
    }

    public String getInvite_act_url() {
        return invite_act_url;
    }

    public int isFollow() {
        return isFollow;
    }

    public void setFollow(int isFollow) {
        this.isFollow = isFollow;
    }
}
