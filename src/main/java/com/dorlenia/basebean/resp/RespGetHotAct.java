/*
 * Describes one named section with an advert, an id, sub-columns and a list of activities. Both
 * lists are returned as stored and are null when never assigned.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespGetHotAct {

    private String name;
    private String advert;
    private String id;
    private List<RespShopTopicSubColumn> subColumn;
    private List<RespActInfo> act_list;

    public String getName() {
        return name;
    }

    public String getAdvert() {
        return advert;
    }

    public String getId() {
        return id;
    }

    public List<RespShopTopicSubColumn> getSubColumn() {
        return subColumn;
    }

    public List<RespActInfo> getAct_list() {
        return act_list;
    }
}
