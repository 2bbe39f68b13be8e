/*
 * Holds an account record in result under a String errcode and errmsg. It has contact data, names,
 * avatar, company, authentication type and status, picture fields, and create and update times,
 * all as strings.
 */
package cn.talletia.bbs.bean;

public class UserInfo {

    public String errcode;
    public String errmsg;
    public infobean result;
    public class infobean{
        public String auth_status;
        public String mobile;
        public String create_time;
        public String identify_card_pics;
        public String user_id;
        public String email;
        public String user_nick;
        public String company;
        public String employee_card_pics;
        public String user_name;
        public String user_avatar;
        public String auth_type;
        public String upate_time;

    }
}
