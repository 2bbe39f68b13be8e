/*
 * One user hit from search. uid and level are ints here, unlike the String uid in other response
 * types in this package. is_fan is the only field with a setter, so that flag can be updated in
 * place.
 */
package com.dorlenia.basebean.resp;

public class RespSearchUserList {

    private int is_fan;
    private String profile_image;
    private String nickname;
    private String count_praise;
    private String num;
    private int level;
    private int uid;

    public int getIs_fan() {
        return is_fan;
    }

    public void setIs_fan(int is_fan) {
        this.is_fan = is_fan;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCount_praise() {
        return count_praise;
    }

    public String getNum() {
        return num;
    }

    public int getLevel() {
        return level;
    }

    public int getUid() {
        return uid;
    }
}
