package com.dorlenia.basebean.resp;

/**
 * One review tab of a product; its code filters the review feed.
 */
public class RespReviewTab {

    private String name;
    private int code;

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }
}
