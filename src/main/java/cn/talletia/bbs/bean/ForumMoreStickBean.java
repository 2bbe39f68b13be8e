/*
 * Holds an error code, message and a list of StickBean entries, each describing one thread with
 * author, counters and attachment strings.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//置顶帖列表
public class ForumMoreStickBean {

    public int errCode;
    public String errMsg;
    public List<StickBean> result;


    /**
     * Same fields as ForumThreadListBean.ThreadListBean but a separate type with no toString, so
     * printing it shows only the default object text.
     */
    public class StickBean{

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
         * The only boolean here; absent values default to false.
         */
        public boolean author_vip;
        /**
         * Stays null when never set; nothing here replaces it with an empty list.
         */
        public List<String> attachment;
    }
}
