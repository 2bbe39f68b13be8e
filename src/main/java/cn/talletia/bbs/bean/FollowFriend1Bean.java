/*
 * Holds a page of fan entries plus an error code, message and totalPage kept as a string.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//我的粉丝
public class FollowFriend1Bean {

    public int errCode;
    public String errMsg;
    public String totalPage;
    public List<Friend1Bean> result;

    public class Friend1Bean {

        public String uid;
        public String username;
        public String avatar;
        public String followNum;
        /**
         * Like followNum, kept as a string rather than a numeric or boolean type.
         */
        public String mutual;
    }
}
