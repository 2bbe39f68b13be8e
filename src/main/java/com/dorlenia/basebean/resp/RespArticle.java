/*
 * Read-only result page: a last id string, one RespDetailInfo and an ArrayList of RespFocusFlow
 * entries; getList returns the stored ArrayList itself.
 */
package com.dorlenia.basebean.resp;

import java.util.ArrayList;

public class RespArticle {

    private String lastId;
    private RespDetailInfo detailInfo;
    private ArrayList<RespFocusFlow> list;

    public String getLastId() {
        return lastId;
    }

    public RespDetailInfo getDetailInfo() {
        return detailInfo;
    }

    public ArrayList<RespFocusFlow> getList() {
        return list;
    }
}
