/*
 * Request body with three public string fields that callers set directly.
 */
package com.dorlenia.basebean.req;

public class ReqJoinMoreAct {

    public String aid;
    public String type;
    public String product_id;
}
