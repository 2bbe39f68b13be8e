/*
 * Holds what a share needs as private fields with one-line accessors: the shared item (id, title,
 * type, cover, description, save link), its author, the web_ display values, and for a forward the
 * original item and the quoted text. Every method reads or writes exactly one field, so no field
 * is derived from another and the calls may come in any order. Fields never set keep Java
 * defaults: null for the strings and the list, 0 for the ints and false for the booleans.
 */
package com.norberex.reuse.share.bean;

import java.util.List;

/**
 * What the share dialog shares: the content, its author and the forwarded original.
 */
public class ShareInfoBean {

    /**
     * origin_uid and origin_img have setters but no getters, so nothing in this class reads them
     * back once stored.
     */
    private String origin_uid;
    private String origin_img;
    /**
     * act_share_title, act_share_hand_title and share_button have getters only; no method here
     * assigns them, so they stay null unless something outside writes the fields directly, as a
     * field-based JSON parser such as Gson does.
     */
    private String act_share_title;
    private String act_share_hand_title;
    private String share_button;
    /**
     * time is write-only in this class: setTime stores it and no getter returns it.
     */
    private String time;
    private String title;
    /**
     * status, isAttention, isBlock, poster_type, join_type, web_isPoster and user_type are plain
     * int codes; the setters store any value without a range check.
     */
    private int status;
    /**
     * workPass and work are separate flags: workPass has a getter and a setter, work only a
     * getter.
     */
    private boolean workPass;
    private String origin_title;
    private int id;
    private int poster_type;
    private String master_type;
    private String type;
    private int join_type;
    private int isAttention;
    private int isBlock;
    private String activity_btn_content;
    /**
     * The web_ values are kept as given: the height as an int and the colours, description and
     * link as strings, with no parsing or validation here.
     */
    private int web_height;
    private String web_describe;
    private String web_shareUrl;
    private int web_isPoster;
    private String web_backdropColor;
    private String web_titleColor;
    private String web_descColor;
    private String share_desc;
    private String cover;
    private String other;
    private String user_name;
    private String user_img;
    private int user_type;
    /**
     * title_name is the only collection field; the setter keeps the given list reference and the
     * getter returns that same reference, so a change made through one is seen through the other.
     */
    private List<String> title_name;
    /**
     * join_count is held as a String, not a number, so callers get whatever text was stored.
     */
    private String join_count;
    private String save_url;
    /**
     * product_id, topic_id, activity_id, work, shareUid, shopUid and avatar have getters only; no
     * method in this class assigns them.
     */
    private int product_id;
    private int topic_id;
    private String activity_id;
    private boolean work;
    private String shareUid;
    private String shopUid;
    private String avatar;
    private String user_uid;
    /**
     * origin_id, origin_name, origin_cover and forwardContent, together with origin_title above,
     * carry the original item of a forward and the text quoted with it; each has both a getter and
     * a setter.
     */
    private String origin_id;
    private String origin_name;
    private String origin_cover;
    private String forwardContent;
    /**
     * forward marks the share as a forward; its getter is named isForward, following the bean
     * convention for a boolean field.
     */
    private boolean forward;
    /**
     * dynamicState, like time, has a setter and no getter in this class.
     */
    private String dynamicState;

    public void setOrigin_uid(String origin_uid) {
        this.origin_uid = origin_uid;
    }

    public void setOrigin_img(String origin_img) {
        this.origin_img = origin_img;
    }

    public String getAct_share_title() {
        return act_share_title;
    }

    public String getAct_share_hand_title() {
        return act_share_hand_title;
    }

    public String getShare_button() {
        return share_button;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Boolean getters use the is prefix (isWorkPass, isWork, isForward), so bean-based tools see
     * the properties as workPass, work and forward.
     */
    public boolean isWorkPass() {
        return workPass;
    }

    public void setWorkPass(boolean workPass) {
        this.workPass = workPass;
    }

    public String getOrigin_title() {
        return origin_title;
    }

    public void setOrigin_title(String origin_title) {
        this.origin_title = origin_title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPoster_type() {
        return poster_type;
    }

    public void setPoster_type(int poster_type) {
        this.poster_type = poster_type;
    }

    public String getMaster_type() {
        return master_type;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getJoin_type() {
        return join_type;
    }

    public void setJoin_type(int join_type) {
        this.join_type = join_type;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsBlock() {
        return isBlock;
    }

    public void setIsBlock(int isBlock) {
        this.isBlock = isBlock;
    }

    public String getActivity_btn_content() {
        return activity_btn_content;
    }

    public void setActivity_btn_content(String activity_btn_content) {
        this.activity_btn_content = activity_btn_content;
    }

    public int getWeb_height() {
        return web_height;
    }

    public void setWeb_height(int web_height) {
        this.web_height = web_height;
    }

    public String getWeb_describe() {
        return web_describe;
    }

    public void setWeb_describe(String web_describe) {
        this.web_describe = web_describe;
    }

    public String getWeb_shareUrl() {
        return web_shareUrl;
    }

    public void setWeb_shareUrl(String web_shareUrl) {
        this.web_shareUrl = web_shareUrl;
    }

    public int getWeb_isPoster() {
        return web_isPoster;
    }

    public void setWeb_isPoster(int web_isPoster) {
        this.web_isPoster = web_isPoster;
    }

    public String getWeb_backdropColor() {
        return web_backdropColor;
    }

    public void setWeb_backdropColor(String web_backdropColor) {
        this.web_backdropColor = web_backdropColor;
    }

    public String getWeb_titleColor() {
        return web_titleColor;
    }

    public void setWeb_titleColor(String web_titleColor) {
        this.web_titleColor = web_titleColor;
    }

    public String getWeb_descColor() {
        return web_descColor;
    }

    public void setWeb_descColor(String web_descColor) {
        this.web_descColor = web_descColor;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public List<String> getTitle_name() {
        return title_name;
    }

    public void setTitle_name(List<String> title_name) {
        this.title_name = title_name;
    }

    public String getJoin_count() {
        return join_count;
    }

    public void setJoin_count(String join_count) {
        this.join_count = join_count;
    }

    public String getSave_url() {
        return save_url;
    }

    public void setSave_url(String save_url) {
        this.save_url = save_url;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public boolean isWork() {
        return work;
    }

    public String getShareUid() {
        return shareUid;
    }

    public String getShopUid() {
        return shopUid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_uid() {
        return user_uid;
    }

    public void setUser_uid(String user_uid) {
        this.user_uid = user_uid;
    }

    public String getOrigin_id() {
        return origin_id;
    }

    public void setOrigin_id(String origin_id) {
        this.origin_id = origin_id;
    }

    public String getOrigin_name() {
        return origin_name;
    }

    public void setOrigin_name(String origin_name) {
        this.origin_name = origin_name;
    }

    public String getOrigin_cover() {
        return origin_cover;
    }

    public void setOrigin_cover(String origin_cover) {
        this.origin_cover = origin_cover;
    }

    public String getForwardContent() {
        return forwardContent;
    }

    public void setForwardContent(String forwardContent) {
        this.forwardContent = forwardContent;
    }

    public boolean isForward() {
        return forward;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    public void setDynamicState(String dynamicState) {
        this.dynamicState = dynamicState;
    }
}
