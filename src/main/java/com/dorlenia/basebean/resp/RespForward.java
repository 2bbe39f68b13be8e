/*
 * Holds three int values: score, level icon and user level. Each reads 0 when never assigned.
 */
package com.dorlenia.basebean.resp;

public class RespForward {

    private int score;
    private int level_icon;
    private int user_level;

    public int getScore() {
        return score;
    }

    public int getLevel_icon() {
        return level_icon;
    }

    public int getUser_level() {
        return user_level;
    }
}
