/*
 * Prize section of a topic activity: a wish info URL and text, and two lists of the same
 * RespTopicActiveWish type, one named wish_list and one product_list.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespTopicActivePrizeInfo {

    private String wish_info_url;
    private List<RespTopicActiveWish> wish_list;
    private List<RespTopicActiveWish> product_list;
    private String wish_txt;

    public String getWish_info_url() {
        return wish_info_url;
    }

    public List<RespTopicActiveWish> getWish_list() {
        return wish_list;
    }

    public List<RespTopicActiveWish> getProduct_list() {
        return product_list;
    }

    public String getWish_txt() {
        return wish_txt;
    }
}
