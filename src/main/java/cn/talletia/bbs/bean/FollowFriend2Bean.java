/*
 * Holds a page of followed-user entries with an error code, message and a string totalPage.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//我的关注
public class FollowFriend2Bean {

    public int errCode;
    public String errMsg;
    public String totalPage;
    public List<Friend2Bean> result;

    public class Friend2Bean {

        /**
         * Id and name here are followuid and fusername, unlike the uid and username of
         * FollowFriend1Bean.
         */
        public String followuid;
        public String fusername;
        public String avatar;
        public String followNum;
    }
}
