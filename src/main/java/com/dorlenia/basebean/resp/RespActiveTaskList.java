/*
 * Read-only description of one task item: type and flag integers, a group id, jump settings with a
 * url, and several display texts.
 */
package com.dorlenia.basebean.resp;

public class RespActiveTaskList {

    private int type;
    private String group_id;
    /**
     * is_publish_comparison and is_have_comment are plain ints, not booleans; the class does not
     * restrict their values, so a missing value reads 0, the same as an explicit 0.
     */
    private int is_publish_comparison;
    private int is_have_comment;
    private int jump_type;
    private String url;
    private String warn_text;
    private String title;
    private String desc;
    private String button_text;

    public int getType() {
        return type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getIs_publish_comparison() {
        return is_publish_comparison;
    }

    public int getIs_have_comment() {
        return is_have_comment;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getUrl() {
        return url;
    }

    public String getWarn_text() {
        return warn_text;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButton_text() {
        return button_text;
    }
}
