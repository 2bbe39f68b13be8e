package com.dorlenia.basebean.resp;

public class RespManagerList {

    private int following;
    private String uid;

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

    public String getUid() {
        return uid;
    }
}
