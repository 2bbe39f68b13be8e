/*
 * Holds one page of a user's threads in threadList, with totalPage as a string. Each
 * ThreadListBean carries a list of attachment strings alongside the thread's ids, author, counts
 * and stamp.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class UserThreadListBean {

    public int errCode;
    public String errMsg;
    public String totalPage;
    public List<ThreadListBean> threadList;
    public class ThreadListBean{
        public String dateline;
        public String tid;
        public String subject;
        public String author;
        public String authorid;
        public String posttableid;
        public String avatar;
        public String stamp;
        /**
         * Prints as null when unset and as [] when empty, through List.toString.
         */
        public List<String> attachment;
        public String views;
        public String replies;
        public String recommend_add;
        public String thread_type;
        public String special;//投票贴 投票开始未开始

        /**
         * Prints every field except thread_type and special.
         */
        @Override
        public String toString() {
            return "ThreadListBean{" +
                    "dateline='" + dateline + '\'' +
                    ", tid='" + tid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", author='" + author + '\'' +
                    ", authorid='" + authorid + '\'' +
                    ", posttableid='" + posttableid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", stamp='" + stamp + '\'' +
                    ", attachment=" + attachment +
                    ", views='" + views + '\'' +
                    ", replies='" + replies + '\'' +
                    ", recommend_add='" + recommend_add + '\'' +
                    '}';
        }
    }

    /**
     * Embeds each ThreadListBean's text through List.toString on threadList, or prints null when
     * it is unset.
     */
    @Override
    public String toString() {
        return "UserThreadListBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", totalPage='" + totalPage + '\'' +
                ", threadList=" + threadList +
                '}';
    }
}
