/*
 * A news headline with its title and a hot value kept as a String.
 */
package com.dorlenia.basebean.resp;

public class RespNewsList {

    private String news_title;
    private String hot;

    public String getNews_title() {
        return news_title;
    }

    public String getHot() {
        return hot;
    }
}
