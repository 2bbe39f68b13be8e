/*
 * Read-only id and name of a collection, both strings and null when absent.
 */
package com.dorlenia.basebean.resp;

public class RespCollection {

    private String collection_id;
    private String collection_name;

    public String getCollection_id() {
        return collection_id;
    }

    public String getCollection_name() {
        return collection_name;
    }
}
