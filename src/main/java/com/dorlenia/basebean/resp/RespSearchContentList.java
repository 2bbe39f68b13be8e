package com.dorlenia.basebean.resp;

public class RespSearchContentList {

    private String master_type;
    private String type;
    private String id;

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
