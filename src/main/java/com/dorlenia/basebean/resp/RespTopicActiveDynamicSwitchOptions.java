/*
 * Mutable switch option with a key, a label and a boolean select flag, all settable. The flag is
 * false until setSelect is called.
 */
package com.dorlenia.basebean.resp;

public class RespTopicActiveDynamicSwitchOptions {

    private boolean select;
    private int key;
    private String txt;

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public boolean isSelect() {
        return select;
    }
}
