/*
 * Read-only tab entry with a label and a string id, both null until filled.
 */
package com.dorlenia.basebean.resp;

public class RespActiveCenterTab {

    private String label;
    private String id;

    public String getLabel() {
        return label;
    }

    public String getId() {
        return id;
    }
}
