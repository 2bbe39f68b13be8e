/*
 * Holds a page of saved entries with a long error code and long page numbers; the entries' own
 * fields are all strings.
 */
package cn.talletia.bbs.bean;

import java.util.List;

public class MeCollectBean {

    /**
     * Uses long, unlike the int errCode in most beans here.
     */
    public long errCode;
    public String errMsg;
    public long curPage;
    public long totalPage;
    public List<Result> result;

    public class Result {

        public String favid;
        public String tid;
        public String title;
        public String replies;
        public String views;
        public String dateline;
    }
}
