/*
 * A column entry with public name and id fields and no methods.
 */
package com.dorlenia.basebean.resp;

public class RespShopTopicSubColumn {

    public String name;
    public String id;
}
