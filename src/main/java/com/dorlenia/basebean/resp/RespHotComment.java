/*
 * Describes a highlighted comment: the commenter's nickname, the text, attached pictures and an
 * icon.
 */
package com.dorlenia.basebean.resp;

import java.util.ArrayList;

public class RespHotComment {

    /**
     * A String here, unlike the boxed Integer counts in the feed classes, so numeric use needs
     * parsing.
     */
    private String praise_num;
    private String user_nickname;
    private String content;
    private ArrayList<RespPicture> picture;
    private String amuse_icon;

    public String getPraise_num() {
        return praise_num;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<RespPicture> getPicture() {
        return picture;
    }

    public String getAmuse_icon() {
        return amuse_icon;
    }
}
