/*
 * A push payload with a link_type and a link, both read-only Strings.
 */
package com.dorlenia.basebean.resp;

public class RespPushData {

    private String link_type;
    private String link;

    public String getLink_type() {
        return link_type;
    }

    public String getLink() {
        return link;
    }
}
