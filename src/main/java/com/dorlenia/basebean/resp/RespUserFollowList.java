package com.dorlenia.basebean.resp;

public class RespUserFollowList {

    private int isFollow;
    private String fans_uid;
    private String uid;

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getFans_uid() {
        return fans_uid;
    }

    public String getUid() {
        return uid;
    }
}
