package com.dorlenia.basebean.resp;

public class RespGetTopicType {

    private int type;

    public int getType() {
        return type;
    }
}
