/*
 * One content hit from search, with author name and avatar, cover, title and like state.
 * praise_num and is_praise are ints that read 0 when never set, while id and the type fields are
 * Strings. No setters exist, so like changes cannot be written back into this object.
 */
package com.dorlenia.basebean.resp;

public class RespSearchContentList {

    private String master_type;
    private String type;
    private String id;
    private String title;
    private String cover;
    private String nickname;
    private String profile_image;
    private int praise_num;
    private int is_praise;

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public int getIs_praise() {
        return is_praise;
    }
}
