/*
 * Wraps one list of RespAllApplyList rows, returned by reference and null when absent.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespApplyUser {

    private List<RespAllApplyList> list;

    public List<RespAllApplyList> getList() {
        return list;
    }
}
