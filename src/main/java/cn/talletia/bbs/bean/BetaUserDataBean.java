/*
 * Holds a status and error envelope around one Result with profile strings, an int is_admin value
 * and a nested Beta object.
 */
package cn.talletia.bbs.bean;

public class BetaUserDataBean {

    public String status;
    public String msg;
    public int errCode;
    public Result result;
    public String errMsg;

    /**
     * Wraps the single applied string, so reading it goes through result.beta.applied and needs
     * both levels non-null.
     */
    public class Beta {

        public String applied;
    }

    public class Result {

        public String id;
        public String username;
        public String nickname;
        public String province;
        public String city;
        public String avatar;
        public String grouptitle;
        public String groupid;
        public String mobile;
        /**
         * An int, so an unset value reads as 0 rather than null.
         */
        public int is_admin;
        public Beta beta;
    }
}
