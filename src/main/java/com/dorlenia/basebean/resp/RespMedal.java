/*
 * Holds one cover String for a medal, read through getCover_1.
 */
package com.dorlenia.basebean.resp;

public class RespMedal {

    private String cover_1;

    public String getCover_1() {
        return cover_1;
    }
}
