/*
 * Pairs two Strings named big and small, each with a getter.
 */
package com.dorlenia.basebean.resp;

public class RespImgZip {

    private String big;
    private String small;

    public String getBig() {
        return big;
    }

    public String getSmall() {
        return small;
    }
}
