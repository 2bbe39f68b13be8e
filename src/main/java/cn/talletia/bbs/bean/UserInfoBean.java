/*
 * Holds a profile in result with an int id and an Attr of description and int allowModNickname.
 * Attr is declared on UserInfoBean, not inside Result.
 */
package cn.talletia.bbs.bean;

public class UserInfoBean {

    public int errCode;
    public String errMsg;
    public Result result;

    public class Result {

        public String gender;
        public String nickname;
        public String username;
        public String city;
        public String province;
        public int id;
        public String avatar;
        public Attr attr;
    }

    public class Attr {

        public String description;
        public int allowModNickname;

    }
}
