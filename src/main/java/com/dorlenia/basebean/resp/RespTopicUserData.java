/*
 * List of RespCircleMember entries plus an is_list boolean, read through isIs_list and false by
 * default.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespTopicUserData {

    private boolean is_list;
    private List<RespCircleMember> list;

    public boolean isIs_list() {
        return is_list;
    }

    public List<RespCircleMember> getList() {
        return list;
    }
}
