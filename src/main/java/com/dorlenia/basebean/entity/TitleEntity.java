/*
 * Mutable tab descriptor that can be built empty and filled by setters, or built in one step
 * through the three-argument constructor.
 */
package com.dorlenia.basebean.entity;

/**
 * One tab of a collection or draft list: content type, name and content count.
 */
public class TitleEntity {

    private String type;
    private int content_count;
    private String name;

    public TitleEntity() {
    }

    /**
     * Argument order is type, name, count, which differs from the field order of type, count,
     * name; passing them positionally needs care.
     */
    public TitleEntity(String type, String name, int content_count) {
        this.type = type;
        this.name = name;
        this.content_count = content_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getContent_count() {
        return content_count;
    }

    public void setContent_count(int content_count) {
        this.content_count = content_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
