/*
 * Read-only navigation entry: open flag, two icon urls, a description, a channel id and an action
 * pair.
 */
package com.dorlenia.basebean.resp;

public class RespCommonNavList {

    /**
     * is_open, channel_id and action_type are ints that read 0 when absent, so 0 cannot be told
     * from a missing value.
     */
    private int is_open;
    private String w_icon;
    private String b_icon;
    private String desc;
    private int channel_id;
    private int action_type;
    private String action_data;

    public int getIs_open() {
        return is_open;
    }

    public String getW_icon() {
        return w_icon;
    }

    public String getB_icon() {
        return b_icon;
    }

    public String getDesc() {
        return desc;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public int getAction_type() {
        return action_type;
    }

    public String getAction_data() {
        return action_data;
    }
}
