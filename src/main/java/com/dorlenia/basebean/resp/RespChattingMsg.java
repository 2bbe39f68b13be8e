package com.dorlenia.basebean.resp;

public class RespChattingMsg {

    private String friend_id;
    private String id;
    private String picture;
    private String nickname;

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
}
