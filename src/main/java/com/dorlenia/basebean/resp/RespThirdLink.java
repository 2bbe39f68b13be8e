/*
 * Holds one list of strings, returned as stored, null if unset.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespThirdLink {

    private List<String> power;

    public List<String> getPower() {
        return power;
    }
}
