/*
 * Read-only topic entry with a title and a string id, both null when absent.
 */
package com.dorlenia.basebean.resp;

public class RespContentAddTopic {

    private String title;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
