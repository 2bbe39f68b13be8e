package com.dorlenia.basebean.resp;

public class RespTopicActiveWish {

    private int type;
    private String url;

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }
}
