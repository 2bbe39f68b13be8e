/*
 * Wraps one list of RespSearchListCircleList items, returned as stored.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespTopicList {

    private List<RespSearchListCircleList> list;

    public List<RespSearchListCircleList> getList() {
        return list;
    }
}
