/*
 * Holds an error code, message, an int dTag and a list of ThreadListBean entries, each describing
 * one thread with author, group, counters, flags and attachment strings. The outer toString prints
 * the list, which in turn calls each entry's toString, so one call logs every thread.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//帖子列表
public class ForumThreadListBean {

    public int errCode;
    public String errMsg;
    /**
     * An int, so it reads as 0 when unset.
     */
    public int dTag;
    public List<ThreadListBean> result;

    /**
     * Prints result last, after the scalar fields; a null list prints as result=null.
     */
    @Override
    public String toString() {
        return "ForumThreadListBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", dTag=" + dTag +
                ", result=" + result +
                '}';
    }

    /**
     * Same fields as ForumMoreStickBean.StickBean, but a separate type, so the two are not
     * interchangeable without copying field by field.
     */
    public class ThreadListBean {

        public String fid;
        public String dateline;
        public String tid;
        public String uid;
        public String subject;
        public String author;
        public String avatar;
        public String grouptitle;
        public String type;
        public String stamp;
        public String set_red_grouptitle;
        public String views;
        public String replies;
        public String recommend_add;
        public String verified_realname;
        /**
         * Boolean, so it defaults to false when absent, while the string fields default to null.
         */
        public boolean author_vip;
        public List<String> attachment;

        /**
         * Covers all seventeen fields but prints attachment between set_red_grouptitle and views,
         * out of declaration order.
         */
        @Override
        public String toString() {
            return "ThreadListBean{" +
                    "fid='" + fid + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", tid='" + tid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", author='" + author + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", grouptitle='" + grouptitle + '\'' +
                    ", type='" + type + '\'' +
                    ", stamp='" + stamp + '\'' +
                    ", set_red_grouptitle='" + set_red_grouptitle + '\'' +
                    ", attachment=" + attachment +
                    ", views='" + views + '\'' +
                    ", replies='" + replies + '\'' +
                    ", recommend_add='" + recommend_add + '\'' +
                    ", verified_realname='" + verified_realname + '\'' +
                    ", author_vip=" + author_vip +
                    '}';
        }
    }
}
