/*
 * Holds one page of reply entries. Each Thread2Bean pairs the replied thread (tid, subject) with
 * the reply's pid, text and time and its author's name and avatar. The envelope fields are
 * lowercase errcode and errmsg, unlike the errCode and errMsg of most sibling beans.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MyThread2Bean {
    public int errcode;
    public String errmsg;
    public String totalPage;
    public String curPage;
    public List<Thread2Bean> result;


    public class Thread2Bean{

        public String avatar;
        public String username;
        public String tid;
        public String subject;
        public String message;
        public String replyTime;
        public String pid;
        public String thumb;
        public String reply;
        public String special;
        public String href;
        public String  thread_type; //主题帖子类型：0：普通贴 1：投票贴

    }

}
