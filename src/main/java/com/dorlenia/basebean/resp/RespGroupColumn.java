/*
 * Bundles a list of sub-columns with a list of activities, each returned as the stored reference.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespGroupColumn {

    private List<RespShopTopicSubColumn> column;
    private List<RespActInfo> activity;

    public List<RespShopTopicSubColumn> getColumn() {
        return column;
    }

    public List<RespActInfo> getActivity() {
        return activity;
    }
}
