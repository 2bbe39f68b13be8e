/*
 * Pairs an int type code, 0 when unassigned, with a display name.
 */
package com.dorlenia.basebean.resp;

public class RespGetTopicType {

    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
