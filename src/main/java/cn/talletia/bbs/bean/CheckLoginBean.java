/*
 * Holds an error code and message plus a LoginBean of user details whose avatar is a nested
 * AvatarBean with four size variants.
 */
package cn.talletia.bbs.bean;

//是否需要登录bean
public class CheckLoginBean {
    public int errCode;
    public String errMsg;
    public LoginBean userInfo;
    public class LoginBean{
        public String mobile;
        public String email;  //-电子邮件地址
        public String nickname;
        public String username;
        public String userno;
        public String area;  //- 国家和地区
        public AvatarBean avatar;
        /**
         * An int, so a missing uid reads as 0 rather than null.
         */
        public int uid;

        public String token;
    }
    public class AvatarBean{
        public String big;
        public String middle;
        public String small;
        public String real;
    }
}
