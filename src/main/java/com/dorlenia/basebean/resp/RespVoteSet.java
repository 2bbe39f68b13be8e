/*
 * Option lists for a vote: period_term and is_single both hold RespVote choices, each a label with
 * an int value.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespVoteSet {

    private List<RespVote> period_term;
    private List<RespVote> is_single;

    public List<RespVote> getPeriod_term() {
        return period_term;
    }

    public List<RespVote> getIs_single() {
        return is_single;
    }
}
