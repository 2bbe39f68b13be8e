package com.dorlenia.basebean.resp;

public class RespTopicActiveWinnerList {

    private String uid;

    public String getUid() {
        return uid;
    }
}
