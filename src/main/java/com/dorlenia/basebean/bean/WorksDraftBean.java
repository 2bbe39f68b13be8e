/*
 * Read-only holder of two position strings, act_check_position and sub_column_check_position, with
 * no setters.
 */
package com.dorlenia.basebean.bean;

public class WorksDraftBean {

    private String act_check_position;
    private String sub_column_check_position;

    public String getAct_check_position() {
        return act_check_position;
    }

    public String getSub_column_check_position() {
        return sub_column_check_position;
    }
}
