/*
 * One row of a user ranking: identity fields, point, prize and desc as Strings, and length_id as
 * an int that reads 0 when never set.
 */
package com.dorlenia.basebean.resp;

public class RespRankingUser {

    private String uid;
    private String profile_image;
    private String nickname;
    private String point;
    private int length_id;
    private String prize;
    private String desc;

    public String getUid() {
        return uid;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPoint() {
        return point;
    }

    public int getLength_id() {
        return length_id;
    }

    public String getPrize() {
        return prize;
    }

    public String getDesc() {
        return desc;
    }
}
