/*
 * Read-only holder of one int isExisted value, 0 when absent.
 */
package com.dorlenia.basebean.resp;

public class RespConfirmMobile {

    private int isExisted;

    public int getIsExisted() {
        return isExisted;
    }
}
