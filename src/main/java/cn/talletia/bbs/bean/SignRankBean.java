/*
 * Holds the caller's own rank entry in resultUserInfo and the ranked list in resultRank. In both,
 * author_vip is a boxed Boolean, so it can be null and must be checked before unboxing.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class SignRankBean {


    public int errCode;
    public String errMsg;
    public UserInfoBean resultUserInfo;
    public List<RankBean> resultRank;

    public class UserInfoBean{

        public String userName;
        public String lastReward;
        public String avatar;
        public String rank;
        public Boolean author_vip;

    }


    public class RankBean{

        public String username;
        public String avatar;
        public String uid;
        public String time;
        public String lastreward;
        public Boolean author_vip;

    }
}
