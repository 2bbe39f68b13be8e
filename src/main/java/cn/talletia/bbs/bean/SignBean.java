/*
 * Holds the result of a sign-in as one SignedBean. Every reward, day count and level in it is a
 * string that callers must parse before any arithmetic.
 */
package cn.talletia.bbs.bean;

public class SignBean {

    public int errCode;
    public String errMsg;
    public SignedBean result;

    public class SignedBean{

        public String level;
        public String avatar;
        public String extraReward;
        public String randomReward;
        public String lastedReward;
        public String reward;
        public String time;
        public String userName;
        public String days;
        public String lasted;
        public String mdays;

    }
}
