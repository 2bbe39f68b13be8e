/*
 * Read-only entry with an int source type, string master type and type, cid, activityId and title.
 * activityId is camel case while the other fields use underscores, so the keys differ in style.
 */
package com.dorlenia.basebean.resp;

public class RespTopicProclamation {

    private int source_type;
    private String master_type;
    private String type;
    private String cid;
    private String activityId;
    private String title;

    public int getSource_type() {
        return source_type;
    }

    public String getMaster_type() {
        return master_type;
    }

    public String getType() {
        return type;
    }

    public String getCid() {
        return cid;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }
}
