/*
 * Read-only comment page: a list of RespCommentInfo, an introducer string and a list of special
 * comment ids, each possibly null.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespCommentBean {

    private List<RespCommentInfo> list;
    private String introducer;
    private List<String> special_comment_ids;

    public List<RespCommentInfo> getList() {
        return list;
    }

    public String getIntroducer() {
        return introducer;
    }

    public List<String> getSpecial_comment_ids() {
        return special_comment_ids;
    }
}
