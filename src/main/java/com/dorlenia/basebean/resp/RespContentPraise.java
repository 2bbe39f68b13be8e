/*
 * Read-only pair of ints, level_icon and user_level, each 0 when absent.
 */
package com.dorlenia.basebean.resp;

public class RespContentPraise {

    private int level_icon;
    private int user_level;

    public int getLevel_icon() {
        return level_icon;
    }

    public int getUser_level() {
        return user_level;
    }
}
