/*
 * Holds a user's home page data in userInfo, a single HomeBean. It has profile fields, follow
 * counts and state, a VIP flag and credit figures, all strings except the boolean author_vip.
 */
package cn.talletia.bbs.bean;

public class UserHomeBean {

    public int errCode;
    public String errMsg;
    public HomeBean userInfo;

    /**
     * Embeds HomeBean.toString for userInfo, or prints null when it is unset.
     */
    @Override
    public String toString() {
        return "UserHomeBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", userInfo=" + userInfo +
                '}';
    }

    public class HomeBean{

        public String username;
        public String avatar;
        public String verified;
        public String follower;
        public String following;
        public String is_follw;
        public boolean author_vip;
        public String nubia_credits;
        public String nubia_num;
        public String expen_num;
        public String grouptitle;

        /**
         * Prints all eleven HomeBean fields, with author_vip shown as true or false and every
         * other value quoted.
         */
        @Override
        public String toString() {
            return "HomeBean{" +
                    "username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", verified='" + verified + '\'' +
                    ", follower='" + follower + '\'' +
                    ", following='" + following + '\'' +
                    ", is_follw='" + is_follw + '\'' +
                    ", author_vip=" + author_vip +
                    ", nubia_credits='" + nubia_credits + '\'' +
                    ", nubia_num='" + nubia_num + '\'' +
                    ", expen_num='" + expen_num + '\'' +
                    ", grouptitle='" + grouptitle + '\'' +
                    '}';
        }
    }
}
