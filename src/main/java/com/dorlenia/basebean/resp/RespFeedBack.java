/*
 * Pairs an id with a name, both Strings, read through getters.
 */
package com.dorlenia.basebean.resp;

public class RespFeedBack {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
