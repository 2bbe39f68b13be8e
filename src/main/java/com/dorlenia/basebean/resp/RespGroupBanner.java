package com.dorlenia.basebean.resp;

public class RespGroupBanner {

    private String title;
    private String img;
    private String content_type;
    private String action_type;
    private String action_data;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getAction_data() {
        return action_data;
    }
}
