/*
 * Message record with id, type, master_type and status as public fields, and state kept as a Gson
 * JsonElement.
 */
package com.dorlenia.basebean.bean;

import com.google.gson.JsonElement;

public class WXMessageBean {

    public String id;
    public String type;
    public String master_type;
    public int status;
    /**
     * Left as a JsonElement so state can be an object, array or primitive, read by the caller as
     * each message needs.
     */
    private JsonElement state;

    public JsonElement getState() {
        return state;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
