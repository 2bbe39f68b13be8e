/*
 * Creator statistics, all seven held as Strings: view, comments, praise, share, fans, content and
 * feed counts. Callers must parse them before any arithmetic. Unlike most beans here, the names
 * are camel case.
 */
package com.dorlenia.basebean.resp;

public class RespUserCreation {

    private String viewNum;
    private String commentsNum;
    private String praiseNum;
    private String shareNum;
    private String fansNum;
    private String contentSum;
    private String feedNum;

    public String getViewNum() {
        return viewNum;
    }

    public String getCommentsNum() {
        return commentsNum;
    }

    public String getPraiseNum() {
        return praiseNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getContentSum() {
        return contentSum;
    }

    public String getFeedNum() {
        return feedNum;
    }
}
