/*
 * Holds a user's personal-center data: an error envelope and one CenterBean with profile fields,
 * counts, sign-in state and VIP state. The CenterBean also holds a Group that gives the user's
 * current and next group with their credit bounds and a percent. Group, Current and Next are
 * declared on PersonalCenterBean itself, not inside CenterBean. So all of them are non-static
 * inner classes of the outer bean and need an instance of it to be created.
 */
package cn.talletia.bbs.bean;

public class PersonalCenterBean {

    public int errCode;
    public String errMsg;
    public CenterBean result;
    public class CenterBean{
        public String uid;
        public String username;
        public String avatar;
        public String grouptitle;
        public String follower;
        public String following;
        public String extcredits1;
        public String extcredits2;
        public String credits;
        public String isSign ; //签到状态 0-未签到；1-已签到
        public String signDays ;// 签到天数
        public int vip ;// 会员状态  1是VIP，0 ，非VIP
        public int unread_num; // 未读消息
        public String verified;
        public String posts; //发帖
        public String visitors; //访客
        public Group group;

        /**
         * Prints every CenterBean field except group, so the current and next group details never
         * appear in this text.
         */
        @Override
        public String toString() {
            return "CenterBean{" +
                    "uid='" + uid + '\'' +
                    ", username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", grouptitle='" + grouptitle + '\'' +
                    ", follower='" + follower + '\'' +
                    ", following='" + following + '\'' +
                    ", extcredits1='" + extcredits1 + '\'' +
                    ", extcredits2='" + extcredits2 + '\'' +
                    ", credits='" + credits + '\'' +
                    ", isSign='" + isSign + '\'' +
                    ", signDays='" + signDays + '\'' +
                    ", vip=" + vip +
                    ", unread_num=" + unread_num +
                    ", verified='" + verified + '\'' +
                    ", posts='" + posts + '\'' +
                    ", visitors='" + visitors + '\'' +
                    '}';
        }
    }
    public class Group{
        public Current current;
        public Next next;
        public boolean is_admin;
        public float percent;

    }
    public class Current{
        public String grouptitle;
        /**
         * The credit bounds are strings, so compare them only after parsing; as text, "900" sorts
         * after "1000".
         */
        public String creditshigher;
        public String creditslower;
    }
    public class Next{
        public String grouptitle;
        public String creditshigher;
        public String creditslower;
    }

    /**
     * Delegates to CenterBean.toString for result, and prints null if result is unset.
     */
    @Override
    public String toString() {
        return "PersonalCenterBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", result=" + result +
                '}';
    }
}
