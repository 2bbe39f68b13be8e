/*
 * Plain holder for one topic choice and its subcolumn list, with public fields that callers read
 * and write directly.
 */
package com.dorlenia.basebean.entity;

import com.dorlenia.basebean.resp.RespShopTopicSubColumn;
import java.util.List;

public class ChooseTopicBean {

    public List<RespShopTopicSubColumn> subColumn;
    public int id;
    public int gid;
    public String name;
    public String advert;
    public String users_count;
}
