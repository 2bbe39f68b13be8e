/*
 * Groups RespMedalList entries under one title; the list getter returns the stored list itself.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespMedalType {

    private String title;
    private List<RespMedalList> list;

    public String getTitle() {
        return title;
    }

    public List<RespMedalList> getList() {
        return list;
    }
}
