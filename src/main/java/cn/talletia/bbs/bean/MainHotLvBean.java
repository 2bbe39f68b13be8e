/*
 * Holds an error code, message and a list of HotListBean thread entries carrying ids, author,
 * counters, top and up fields with their times, a message body and attachment strings. The outer
 * toString prints the list, which calls each entry's toString.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//首页下方List
public class MainHotLvBean {

    /**
     * A no-argument constructor that does nothing, so fields keep their defaults: 0 for errCode
     * and null for the rest.
     */
    public MainHotLvBean() {
    }

    public int errCode;
    public String errMsg;
    public List<HotListBean> result;

    @Override
    public String toString() {
        return "MainHotLvBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Unlike ThreadListBean it has no author_vip, grouptitle or type, but adds typeid, the top and
     * up fields, groupid, message and pid.
     */
    public class HotListBean {

        public String fid;
        public String tid;
        public String typeid;
        public String subject;
        public String dateline;
        public String uid;
        public String author;
        public String stamp;
        public String views;
        public String replies;
        public String recommend_add;
        /**
         * Both is_top and is_up are strings, paired with top_time and up_time strings.
         */
        public String is_top;
        public String is_up;
        public String top_time;
        public String up_time;
        public String groupid;
        public String avatar;
        public String message;
        public String pid;
        public String set_red_grouptitle;
        public String verified_realname;
        public List<String> attachment;

        /**
         * Prints all twenty-two fields but places attachment after pid and before
         * set_red_grouptitle, out of declaration order; message is printed in full.
         */
        @Override
        public String toString() {
            return "HotListBean{" +
                    "fid='" + fid + '\'' +
                    ", tid='" + tid + '\'' +
                    ", typeid='" + typeid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", uid='" + uid + '\'' +
                    ", author='" + author + '\'' +
                    ", stamp='" + stamp + '\'' +
                    ", views='" + views + '\'' +
                    ", replies='" + replies + '\'' +
                    ", recommend_add='" + recommend_add + '\'' +
                    ", is_top='" + is_top + '\'' +
                    ", is_up='" + is_up + '\'' +
                    ", top_time='" + top_time + '\'' +
                    ", up_time='" + up_time + '\'' +
                    ", groupid='" + groupid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", message='" + message + '\'' +
                    ", pid='" + pid + '\'' +
                    ", attachment=" + attachment +
                    ", set_red_grouptitle='" + set_red_grouptitle + '\'' +
                    ", verified_realname='" + verified_realname + '\'' +
                    '}';
        }
    }
}
