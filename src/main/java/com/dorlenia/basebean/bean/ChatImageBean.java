/*
 * Read-only holder of a chat image url and the float values h and w; nothing in the class sets
 * them.
 */
package com.dorlenia.basebean.bean;

public class ChatImageBean {

    private float h;
    private float w;
    private String url;

    public float getH() {
        return h;
    }

    public float getW() {
        return w;
    }

    public String getUrl() {
        return url;
    }
}
