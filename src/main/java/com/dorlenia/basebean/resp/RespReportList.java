package com.dorlenia.basebean.resp;

/**
 * A report reason: its id (sent as cate_id) and its name.
 */
public class RespReportList {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
