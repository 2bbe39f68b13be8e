/*
 * A default search suggestion holding content text and a type string.
 */
package com.dorlenia.basebean.resp;

public class RespSearchDefault {

    private String content;
    private String type;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
