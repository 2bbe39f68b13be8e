package com.dorlenia.basebean.resp;

/**
 * One choice of a vote setting: a vote type (single or multiple) or a duration in days (-1 for no
 * end), with its label.
 */
public class RespVote {

    private String name;
    private int value;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
