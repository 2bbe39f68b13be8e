/*
 * Read-only category with name, id and is_topic_master; the last is a string, not a boolean.
 */
package com.dorlenia.basebean.resp;

public class RespCategoryList {

    private String name;
    private String id;
    private String is_topic_master;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getIs_topic_master() {
        return is_topic_master;
    }
}
