/*
 * Read-only pair of lists, msg of RespChattingMsg and sys of RespChattingSys; either may be null.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespChattingList {

    private List<RespChattingMsg> msg;
    private List<RespChattingSys> sys;

    public List<RespChattingMsg> getMsg() {
        return msg;
    }

    public List<RespChattingSys> getSys() {
        return sys;
    }
}
