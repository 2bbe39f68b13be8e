/*
 * Read-only holder of one uid string, null when absent.
 */
package com.dorlenia.basebean.resp;

public class RespBindFlag {

    private String uid;

    public String getUid() {
        return uid;
    }
}
