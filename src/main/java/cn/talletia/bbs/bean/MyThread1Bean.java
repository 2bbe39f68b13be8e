/*
 * Holds one page of a user's thread list. Each Thread1Bean gives subject, time, tid, special, and
 * view and reply counts, all as strings that must be parsed before any arithmetic.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MyThread1Bean {
    public int errCode;
    public String errMsg;
    public String totalPage;
    public String curPage;
    public List<Thread1Bean> result;


    public class Thread1Bean{

        public String dateline;
        public String tid;
        public String special;
        public String subject;
        public String views;
        public String replies;
        public String href;
    }
}
