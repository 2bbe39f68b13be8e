/*
 * Product summary card with cover, title and statistics. hot, talk_count, score_avg and join_count
 * are Strings, so they must be parsed before any arithmetic.
 */
package com.dorlenia.basebean.resp;

public class RespProducts {

    private String cover;
    private String title;
    private String hot;
    private String talk_count;
    private String score_avg;
    private String join_count;

    public String getCover() {
        return cover;
    }

    public String getTitle() {
        return title;
    }

    public String getHot() {
        return hot;
    }

    public String getTalk_count() {
        return talk_count;
    }

    public String getScore_avg() {
        return score_avg;
    }

    public String getJoin_count() {
        return join_count;
    }
}
