/*
 * Carries one user action on a content item: an int action code, the ids of the collection and the
 * content involved, and optionally content and owner type strings. Every field can be changed
 * after construction through its setter.
 */
package com.dorlenia.basebean.event;

public class CollectionEvent {

    /**
     * Read only through getType, with no range check, so any int other than the listed codes
     * passes through unchanged.
     */
    private int type; // 0 collect 1 relay    2 //评论   3//点赞
    private String collect_id;
    private String content_id;
    private String content_type;
    private String master_type;

    /**
     * Leaves content_type and master_type null; use the five-argument constructor when receivers
     * need them.
     */
    public CollectionEvent(int type, String collect_id, String content_id) {
        this.type = type;
        this.collect_id = collect_id;
        this.content_id = content_id;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getMaster_type() {
        return master_type;
    }

    public int getType() {
        return type;
    }

    public void setCollect_id(String collect_id) {
        this.collect_id = collect_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setMaster_type(String master_type) {
        this.master_type = master_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The parameters put master_type before content_type, the reverse of the field order. Swapping
     * the arguments at a call site quietly stores each value in the other field.
     */
    public CollectionEvent(int type, String collect_id, String content_id, String master_type, String content_type) {
        this.type = type;
        this.collect_id = collect_id;
        this.content_id = content_id;
        this.content_type = content_type;
        this.master_type = master_type;
    }

}
