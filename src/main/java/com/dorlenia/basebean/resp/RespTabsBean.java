/*
 * Read-only holder for one tab entry: int source and show types, a URL, a channel id and name, and
 * an int is_yellow_tips. Fields have no setters, so unset strings read as null and ints as 0.
 */
package com.dorlenia.basebean.resp;

public class RespTabsBean {

    private int source_type;
    private String url;
    private int show_type;
    private String channel_id;
    private String channel_name;
    private int is_yellow_tips;

    public int getSource_type() {
        return source_type;
    }

    public String getUrl() {
        return url;
    }

    public int getShow_type() {
        return show_type;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public int getIs_yellow_tips() {
        return is_yellow_tips;
    }
}
