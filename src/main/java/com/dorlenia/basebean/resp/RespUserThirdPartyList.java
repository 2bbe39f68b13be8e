/*
 * An int flag, settable so callers can change it in place, and a read-only sub string.
 */
package com.dorlenia.basebean.resp;

public class RespUserThirdPartyList {

    private int flag;
    private String sub;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getSub() {
        return sub;
    }
}
