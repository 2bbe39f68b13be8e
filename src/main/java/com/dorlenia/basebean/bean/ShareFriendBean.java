/*
 * Public-field holder of a shared item's content id, cover, title, profile image and nickname.
 */
package com.dorlenia.basebean.bean;

public class ShareFriendBean {

    public String content_id;
    public String cover;
    public String title;
    public String profile_image;
    public String nick_name;
}
