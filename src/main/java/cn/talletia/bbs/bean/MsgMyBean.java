/*
 * Holds one page of message entries in the shared envelope of error code, message, string page
 * numbers and dTag. Each MyBean carries a pid beside tid but has no comment field.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MsgMyBean {

    public int errCode;
    public String errMsg;
    public String totalPage;
    public String curPage;
    public int dTag;
    public List<MyBean> result;
    public class MyBean{

        public String username;
        public String avatar;
        public String dateline;
        public String tid;
        public String pid;
        public String subject;
        public String thumb;
        public String message;
        public String isnew;
        public String href;
        public String thread_type; //主题帖子类型：0：普通贴 1：投票贴

    }
}
