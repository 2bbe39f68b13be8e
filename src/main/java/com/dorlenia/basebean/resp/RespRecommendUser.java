/*
 * Recommended user with a uid and an int is_follow, which alone can be changed after creation.
 */
package com.dorlenia.basebean.resp;

public class RespRecommendUser {

    private String uid;
    private int is_follow;

    public String getUid() {
        return uid;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
