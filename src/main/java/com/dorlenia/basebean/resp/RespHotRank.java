/*
 * Wraps a list of RespRankingUser entries behind one getter.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespHotRank {

    private List<RespRankingUser> list;

    public List<RespRankingUser> getList() {
        return list;
    }
}
