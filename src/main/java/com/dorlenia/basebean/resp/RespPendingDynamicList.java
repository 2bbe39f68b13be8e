/*
 * One page of RespFocusFlow items plus a more flag that reads false when never set.
 */
package com.dorlenia.basebean.resp;

import java.util.ArrayList;

public class RespPendingDynamicList {

    private ArrayList<RespFocusFlow> list;
    private boolean more;

    public ArrayList<RespFocusFlow> getList() {
        return list;
    }

    public boolean isMore() {
        return more;
    }
}
