package com.dorlenia.basebean.resp;

public class RespSysNotificationList {

    public Action extra_data;
    public Action content_detail;
    public int is_anonymous;
    public UserInfoBean user_info;
    public String operate_uid;

    public static class Action {

        public String link_type;
        public String jump;
        public Object data;
    }

    public static class UserInfoBean {

        public String uid;
    }
}
