/*
 * Describes one live comment with its author's nickname and uid, the text, an id, and a boolean
 * flag that reads false when unassigned.
 */
package com.dorlenia.basebean.resp;

public class RespLiveCommentList {

    private boolean guanFang;
    private String user_nickname;
    private String content;
    private String from_uid;
    private String id;

    public boolean isGuanFang() {
        return guanFang;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getContent() {
        return content;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public String getId() {
        return id;
    }
}
