/*
 * Read-only vote option: id, name, an int vote_flag and an int single_total_num; both ints read 0
 * when absent.
 */
package com.dorlenia.basebean.resp;

public class RespContentVoteOption {

    private String id;
    private String name;
    private int vote_flag;
    private int single_total_num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVote_flag() {
        return vote_flag;
    }

    public int getSingle_total_num() {
        return single_total_num;
    }
}
