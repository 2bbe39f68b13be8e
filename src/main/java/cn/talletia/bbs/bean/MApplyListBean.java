/*
 * Holds a status and error envelope around a Result with a list of entries, each holding a nested
 * User, plus a Count of pass, reject and wait totals.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MApplyListBean {

    public String status;
    public String msg;
    public int errCode;
    public Result result;
    public String errMsg;

    public class User {

        public String avatar;
        public String nickname;
        public String groupid;
        public String grouptitle;
    }

    public class aList {

        public String id;
        public String name;
        /**
         * Each entry's status is a string separate from the envelope status.
         */
        public String status;
        public User user;
    }

    public class Count {

        /**
         * These totals are strings, so summing them needs parsing first.
         */
        public String pass;
        public String reject;
        public String wait;
    }

    public class Result {

        public List<aList> list;
        public Count count;
    }
}
