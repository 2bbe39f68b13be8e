/*
 * Titled list of RespManagerList entries, the same shape as RespTopicBase.MasterUserBean without
 * its button.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespTopicUser {

    private String title;
    private List<RespManagerList> list;

    public String getTitle() {
        return title;
    }

    public List<RespManagerList> getList() {
        return list;
    }
}
