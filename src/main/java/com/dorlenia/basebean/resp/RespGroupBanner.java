package com.dorlenia.basebean.resp;

/**
 * One banner of the circle page: image, title and the navigation its tap starts.
 */
public class RespGroupBanner {

    private String img;
    private String title;
    private String action_type;
    private String content_type;
    private String action_data;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getAction_data() {
        return action_data;
    }
}
