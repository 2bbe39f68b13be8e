/*
 * Holds one page of favour notifications in the same envelope as the other message beans, with
 * string page numbers. Unlike the comment entries, each Result carries no pid.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MsgFavourBean {

    public int errCode;
    public String errMsg;
    public String totalPage;
    public String curPage;
    public int dTag;
    public List<Result> result;
    public class Result{

        public String username;
        public String avatar;
        public String dateline;
        public String tid;
        public String subject;
        public String thumb;
        public String message;
        public String isnew;
        public String href;
        public String thread_type; //主题帖子类型：0：普通贴 1：投票贴
    }
}
