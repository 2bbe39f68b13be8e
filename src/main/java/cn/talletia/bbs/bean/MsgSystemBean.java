/*
 * Holds one page of system notices, each with a note, a time, a new flag and a link; unlike the
 * sibling message beans it has no dTag.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MsgSystemBean {

    public int errCode;
    public String errMsg;
    public String totalPage;
    public String curPage;
    public List<SystemBean> result;
    public class SystemBean{
        public String isnew;
        public String note;
        public String dateline;
        public String href;
    }
}
