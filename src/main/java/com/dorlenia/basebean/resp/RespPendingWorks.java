/*
 * One page of RespUserWorkList entries paired with a boolean more flag, which is false when never
 * set.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespPendingWorks {

    private List<RespUserWorkList> list;
    private boolean more;

    public List<RespUserWorkList> getList() {
        return list;
    }

    public boolean isMore() {
        return more;
    }
}
