/*
 * One system notification, with all fields public and no methods, so any code can read or change
 * them directly. Two Action fields, extra_data and content_detail, each hold a link_type, jump,
 * cover, title and an untyped data payload. user_info carries a uid, nickname, profile_image and
 * user_type.
 */
package com.dorlenia.basebean.resp;

public class RespSysNotificationList {

    public Action extra_data;
    public Action content_detail;
    public int is_anonymous;
    public UserInfoBean user_info;
    public String operate_uid;
    public String id;
    public String title;
    public String content;
    /** Seconds since the epoch. */
    public String create_time;
    /** Likes: the user who liked, the liked content and how many liked it. */
    public String uid;
    public String nickname;
    public String profile_image;
    public String cover;
    public String link_type;
    public String content_id;
    public int praise_num;

    public static class Action {

        public String link_type;
        public String jump;
        public Object data;
        public String cover;
        public String title;
    }

    public static class UserInfoBean {

        public String uid;
        public String nickname;
        public String profile_image;
        public int user_type;
    }
}
