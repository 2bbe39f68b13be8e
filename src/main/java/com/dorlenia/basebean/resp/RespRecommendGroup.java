/*
 * Group recommendation state: content_id plus an int is_join, which is the only field with a
 * setter.
 */
package com.dorlenia.basebean.resp;

public class RespRecommendGroup {

    private int is_join;
    private String content_id;

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public String getContent_id() {
        return content_id;
    }
}
