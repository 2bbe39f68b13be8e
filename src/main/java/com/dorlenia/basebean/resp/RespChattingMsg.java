/*
 * Read-only summary of one chat conversation: ids, picture, name, last content and time, unread
 * count and user type.
 */
package com.dorlenia.basebean.resp;

public class RespChattingMsg {

    private String friend_id;
    private String id;
    private String picture;
    private String nickname;
    private String content;
    /** Seconds since the epoch of the last message. */
    private String time;
    /**
     * Unread count as an int; 0 when absent.
     */
    private int unread;
    /** 2 and 3 mark official accounts. */
    private int user_type;

    public String getFriend_id() {
        return friend_id;
    }

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the time as text, so callers must parse it before doing arithmetic or formatting.
     */
    public String getTime() {
        return time;
    }

    public int getUnread() {
        return unread;
    }

    public int getUser_type() {
        return user_type;
    }
}
