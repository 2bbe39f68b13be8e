/*
 * Read-only system entry with an integer system_type, an unread count and content text.
 */
package com.dorlenia.basebean.resp;

public class RespChattingSys {

    private int system_type;
    private int unread;
    private String content;

    public int getSystem_type() {
        return system_type;
    }

    public int getUnread() {
        return unread;
    }

    public String getContent() {
        return content;
    }
}
