/*
 * Public fields: heat and share count as Strings, plus comment and gift lists.
 */
package com.dorlenia.basebean.resp;

import java.util.List;

public class RespLiveCommentInfo {

    public String heat;
    public String shareNum;
    public List<RespLiveCommentList> list;
    public List<RespLiveCommentGift> gift_order_list;
}
