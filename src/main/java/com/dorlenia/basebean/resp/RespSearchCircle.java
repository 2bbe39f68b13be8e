/*
 * A circle found by search, with name, advert, counts as Strings, and the int flags isMember and
 * group_attr_auth.
 */
package com.dorlenia.basebean.resp;

public class RespSearchCircle {

    private int isMember;
    private String advert;
    private String name;
    private String users_count;
    private String posts_count;
    private int group_attr_auth;
    private String id;

    public int getIsMember() {
        return isMember;
    }

    /**
     * isMember is the only field with a setter, so membership can be changed in place without
     * rebuilding the entry.
     */
    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public String getAdvert() {
        return advert;
    }

    public String getName() {
        return name;
    }

    public String getUsers_count() {
        return users_count;
    }

    public String getPosts_count() {
        return posts_count;
    }

    public int getGroup_attr_auth() {
        return group_attr_auth;
    }

    public String getId() {
        return id;
    }
}
