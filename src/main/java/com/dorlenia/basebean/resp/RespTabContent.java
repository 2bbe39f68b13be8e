/*
 * Holds one content card's fields and exposes itemType through the MultiItemEntity interface, so a
 * multi-type adapter from that library can choose the layout via getItemType. Most fields are
 * read-only. Only is_praise and praise_num have setters, so like state can be updated in place
 * without rebuilding the card.
 */
package com.dorlenia.basebean.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One card of the discovery content list; itemType selects the card layout (0 to 6).
 */
public class RespTabContent implements MultiItemEntity {

    private String id;
    /**
     * userInfo holds author details as RespUserInfo, while uid, nickname and profile_image also
     * appear as plain fields on the card.
     */
    private RespUserInfo userInfo;
    private String topic_id;
    private String master_type;
    private String type;
    private String aid;
    private String content_id;
    private int live_frame;
    private String uid;
    private String action_type;
    private String content_type;
    private String action_data;
    /**
     * Returned by getItemType, which MultiItemEntity requires. It reads 0 when never set, so such
     * a card uses the layout registered for type 0.
     */
    private int itemType;
    private String profile_image;
    private String index_img;
    private String cover;
    private int is_praise;
    /**
     * praise_num is a boxed Integer while is_praise is an int, so praise_num can be null. Unboxing
     * it, for example in praise_num + 1, throws NullPointerException when it was never set.
     */
    private Integer praise_num;
    /**
     * wsize and hsize are Strings, so they must be parsed to numbers before computing an aspect
     * ratio.
     */
    private String wsize;
    private String hsize;
    private String intro;
    private String contentTxt;
    private String title;
    private String nickname;
    private String tag_name;
    private String followCount;
    private String content_num;
    /**
     * A list of strings, returned as the stored list itself and null when never set.
     */
    private List<String> followProfiles;
    private String topic_name;
    private String hot_point;
    private int push_status;
    private int act_status;
    private String groupName;
    private String users_count;

    public String getId() {
        return id;
    }

    public RespUserInfo getUserInfo() {
        return userInfo;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    public String getAid() {
        return aid;
    }

    public String getContent_id() {
        return content_id;
    }

    public int getLive_frame() {
        return live_frame;
    }

    public String getUid() {
        return uid;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getAction_data() {
        return action_data;
    }

    public int getItemType() {
        return itemType;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getIndex_img() {
        return index_img;
    }

    public String getCover() {
        return cover;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public Integer getPraise_num() {
        return praise_num;
    }

    /**
     * Accepts null, which leaves praise_num null for later reads.
     */
    public void setPraise_num(Integer praise_num) {
        this.praise_num = praise_num;
    }

    public String getWsize() {
        return wsize;
    }

    public String getHsize() {
        return hsize;
    }

    public String getIntro() {
        return intro;
    }

    public String getContentTxt() {
        return contentTxt;
    }

    public String getTitle() {
        return title;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getContent_num() {
        return content_num;
    }

    public List<String> getFollowProfiles() {
        return followProfiles;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public String getHot_point() {
        return hot_point;
    }

    public int getPush_status() {
        return push_status;
    }

    public int getAct_status() {
        return act_status;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUsers_count() {
        return users_count;
    }
}
