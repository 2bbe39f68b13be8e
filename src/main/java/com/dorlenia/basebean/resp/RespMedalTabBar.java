/*
 * A medal tab with a display name and an int type code, both read-only.
 */
package com.dorlenia.basebean.resp;

public class RespMedalTabBar {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
