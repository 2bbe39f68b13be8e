/*
 * Holds an error code, message and a UserInfoBean whose avatar is a nested AvatarBean with big,
 * middle, small and real strings.
 */
package cn.talletia.bbs.bean;

//登录后的用户信息bean
public class LoginUserinfoBean {

    public int errCode;
    public String errMsg;
    public UserInfoBean userInfo;

    public class UserInfoBean {

        public int uid;
        /**
         * The avatar is an object here, while LoginResponeBean.User keeps it as a single string.
         */
        public AvatarBean avatar;
        public String username;
        public String nickname;
        public String mobile;
        public String email;
        public String userno;
        public String token;
        public String area;
        public String verified;

    }

    public class AvatarBean {

        public String big;
        public String middle;
        public String small;
        public String real;

    }
}
