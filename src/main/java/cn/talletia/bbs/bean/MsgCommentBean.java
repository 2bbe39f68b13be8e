/*
 * Holds one page of comment notifications: an error code and message, the current and total page
 * as strings, an int dTag, and a list of CommentBean entries. Because the page numbers are text, a
 * caller must parse them before comparing. For example, curPage "2" and totalPage "5" become the
 * ints 2 and 5 before it can tell that more pages remain.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MsgCommentBean {
    public int errCode;
    public String errMsg;
    public String totalPage;
    public String curPage;
    public int dTag;
    public List<CommentBean> result;
    /**
     * This is a non-static inner class, so each instance belongs to an enclosing MsgCommentBean
     * and cannot be built without one.
     */
    public class CommentBean{
        public String username;
        public String avatar;
        public String dateline;
        public String tid;
        public String pid;
        public String subject;
        public String thumb;
        public String message;
        public String isnew;
        public String comment;
        public String href;
        public String thread_type; //主题帖子类型：0：普通贴 1：投票贴
        public String special;
        public String position;


        /**
         * Prints eleven of the fields and leaves out thread_type, special and position.
         */
        @Override
        public String toString() {
            return "CommentBean{" +
                    "username='" + username + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", dateline='" + dateline + '\'' +
                    ", tid='" + tid + '\'' +
                    ", pid='" + pid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", thumb='" + thumb + '\'' +
                    ", message='" + message + '\'' +
                    ", isnew='" + isnew + '\'' +
                    ", comment='" + comment + '\'' +
                    ", href='" + href + '\'' +
                    '}';
        }
    }

    /**
     * Renders result through List.toString, which calls CommentBean.toString on each entry; if
     * result is unset, it prints null.
     */
    @Override
    public String toString() {
        return "MsgCommentBean{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", totalPage='" + totalPage + '\'' +
                ", curPage='" + curPage + '\'' +
                ", dTag=" + dTag +
                ", result=" + result +
                '}';
    }
}
