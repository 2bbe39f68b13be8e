/*
 * Read-only pair of int values h and w, with no setters.
 */
package com.dorlenia.basebean.bean;

public class UserCenterPictureBean {

    private int h;
    private int w;

    public int getH() {
        return h;
    }

    public int getW() {
        return w;
    }
}
