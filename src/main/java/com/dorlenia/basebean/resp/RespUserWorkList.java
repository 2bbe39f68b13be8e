/*
 * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-type
 * adapters call getItemType on each item to pick its layout. The other fields describe the card:
 * ids, status and its text, cover, title, size strings, praise and pin flags, and author info.
 * None has a setter, so values must come from whatever fills the object.
 */
package com.dorlenia.basebean.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One card of a user's works list; itemType 0 is the draft entry card, 1 a work.
 */
public class RespUserWorkList implements MultiItemEntity {

    private int status;
    private int type;
    private String content_id;
    private String id;
    /**
     * The value getItemType returns, which selects the card layout in a multi-type adapter; with
     * no setter it stays 0 unless set from outside this class.
     */
    private int itemType;
    /**
     * Width and height are Strings, so they must be parsed before any numeric use.
     */
    private String wsize;
    private String hsize;
    private String cover;
    private String title;
    private String praise_num;
    private int is_praise;
    private int user_top;
    private String profile_image;
    private String nickname;
    private String status_text;

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getWsize() {
        return wsize;
    }

    public String getHsize() {
        return hsize;
    }

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public int getUser_top() {
        return user_top;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus_text() {
        return status_text;
    }
}
