/*
 * Read-only advert record: title, type, id and an action pair. Every field, including action_type
 * and type, is a string, so comparisons must be done on text.
 */
package com.dorlenia.basebean.resp;

public class RespAdvertiseBean {

    private String title;
    private String action_type;
    private String type;
    private String action_data;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getType() {
        return type;
    }

    public String getAction_data() {
        return action_data;
    }

    public String getId() {
        return id;
    }
}
