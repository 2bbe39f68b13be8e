/*
 * Holds a status and error envelope around a Result carrying a jwt string and a nested User;
 * printing Result prints the User through its own toString.
 */
package cn.talletia.bbs.bean;

//登录
public class LoginResponeBean {

    public String status;
    public String msg;
    public int errCode;
    public Result result;
    public String errMsg;

    /**
     * Refers to User, a sibling inner class rather than one nested inside it.
     */
    public class Result {

        public String jwt;
        public User user;

        /**
         * Prints the jwt in full, e.g. Result{jwt='null', user=null} before anything is set.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "jwt='" + jwt + '\'' +
                    ", user=" + user +
                    '}';
        }
    }

    public class User {

        /**
         * An int, so an unset uid reads as 0.
         */
        public int uid;
        public String username;
        public String nickname;
        public String mobile;
        public String email;
        public String userno;
        public String avatar;
        public String area;
        public String token;
        public String verified;

        /**
         * Prints every field, the token included, in declaration order.
         */
        @Override
        public String toString() {
            return "User{" +
                    "uid=" + uid +
                    ", username='" + username + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", email='" + email + '\'' +
                    ", userno='" + userno + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", area='" + area + '\'' +
                    ", token='" + token + '\'' +
                    ", verified='" + verified + '\'' +
                    '}';
        }
    }
}
