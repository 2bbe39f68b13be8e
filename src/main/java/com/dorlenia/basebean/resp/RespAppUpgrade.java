/*
 * Holds an integer way and a content string, exposed only through setters.
 */
package com.dorlenia.basebean.resp;

public class RespAppUpgrade {

    private int way;
    private String content;

    public void setWay(int way) {
        this.way = way;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
