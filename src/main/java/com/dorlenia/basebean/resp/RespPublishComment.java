/*
 * Carries a comments_num count and a content_id, both kept as Strings.
 */
package com.dorlenia.basebean.resp;

public class RespPublishComment {

    private String comments_num;
    private String content_id;

    public String getComments_num() {
        return comments_num;
    }

    public String getContent_id() {
        return content_id;
    }
}
