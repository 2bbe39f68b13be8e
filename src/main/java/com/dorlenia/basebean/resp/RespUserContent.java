/*
 * One content card: ids, type strings, images, title, author nickname and avatar, and praise
 * state. is_praise and praise_num have setters, so a held instance can be updated in place. h and
 * w can be set, and most other fields are read-only.
 */
package com.dorlenia.basebean.resp;

public class RespUserContent {

    private int h;
    private int w;
    private String master_type;
    private String type;
    private String content_id;
    /**
     * Int praise flag, with 0 by default when unset.
     */
    private int is_praise;
    private String praise_num;
    private String picture;
    private String title;
    private String cover;
    private String nickname;
    private String profile_image;

    public void setH(int h) {
        this.h = h;
    }

    public void setW(int w) {
        this.w = w;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    public String getContent_id() {
        return content_id;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public String getPraise_num() {
        return praise_num;
    }

    /**
     * praise_num is a String, so a caller changing the count must compute and format the new text
     * itself.
     */
    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getPicture() {
        return picture;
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
}
