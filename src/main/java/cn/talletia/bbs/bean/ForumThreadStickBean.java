/*
 * Holds errcode, errmsg, an int totalNum and a list of entries, each carrying tid, fid and subject
 * strings.
 */
package cn.talletia.bbs.bean;

import java.util.List;

//置顶帖
public class ForumThreadStickBean {

    public int errcode;
    public String errmsg;
    public int totalNum;
    public List<ThreadStickBean> result;

    public class ThreadStickBean {

        public String tid;
        public String fid;
        public String subject;
    }
}
