/*
 * Read-only switch entry: an int key, its label text, and selected as an int rather than a
 * boolean.
 */
package com.dorlenia.basebean.resp;

public class RespTopicActiveDynamicSwitch {

    private int key;
    private String txt;
    private int selected;

    public int getKey() {
        return key;
    }

    public String getTxt() {
        return txt;
    }

    public int getSelected() {
        return selected;
    }
}
