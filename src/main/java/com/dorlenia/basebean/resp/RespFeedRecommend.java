/*
 * Describes one recommended feed entry: its author, pictures, text, type labels, counts and the
 * praise and collect state. Counts are boxed Integer values, so they are null when never assigned,
 * while the int flags default to 0 and the booleans to false. Setters exist only for the follow,
 * praise and collect members, so these are the only values callers can change after the object is
 * filled.
 */
package com.dorlenia.basebean.resp;

import java.util.ArrayList;

public class RespFeedRecommend {

    private boolean video;
    private ArrayList<RespPicture> picture;
    private RespUserInfo user;
    private boolean is_fans;
    /**
     * Boxed, so code doing arithmetic on getPraise_num() must check for null first; unboxing a
     * null, as in getPraise_num() + 1, throws NullPointerException.
     */
    private Integer praise_num;
    /**
     * setIsPraise and setPraise_num write independently, so nothing here keeps the flag and the
     * count in step.
     */
    private int isPraise;
    private String id;
    private String share_title;
    private String title;
    private String content;
    private boolean poster;
    private String master_type;
    private String type;
    private String cover;
    private String created_at;
    private String user_top;
    private boolean shortVideo;
    private boolean review;
    private RespCoinData coin_data;
    /**
     * Boxed like praise_num, so it can also be null; the same holds for collect_num and share_num.
     */
    private Integer comments_num;
    private String uid;
    private boolean work;
    private Integer collect_num;
    private int isCollect;
    private int viewType;
    /**
     * Typed as ArrayList rather than List, as is picture, so whatever assigns these must supply
     * that concrete type.
     */
    private ArrayList<RespGroupInfo> groups_info;
    private RespActInfo activity_info;
    private Integer share_num;

    public boolean isVideo() {
        return video;
    }

    public ArrayList<RespPicture> getPicture() {
        return picture;
    }

    public RespUserInfo getUser() {
        return user;
    }

    public boolean isIs_fans() {
        return is_fans;
    }

    public void setIs_fans(boolean is_fans) {
        this.is_fans = is_fans;
    }

    public Integer getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(Integer praise_num) {
        this.praise_num = praise_num;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getId() {
        return id;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isPoster() {
        return poster;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUser_top() {
        return user_top;
    }

    public boolean isShortVideo() {
        return shortVideo;
    }

    public boolean isReview() {
        return review;
    }

    public RespCoinData getCoin_data() {
        return coin_data;
    }

    public Integer getComments_num() {
        return comments_num;
    }

    public String getUid() {
        return uid;
    }

    public boolean isWork() {
        return work;
    }

    public Integer getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getViewType() {
        return viewType;
    }

    public ArrayList<RespGroupInfo> getGroups_info() {
        return groups_info;
    }

    public RespActInfo getActivity_info() {
        return activity_info;
    }

    public Integer getShare_num() {
        return share_num;
    }
}
