/*
 * Holds one public boxed Integer flag, which is null rather than 0 when never assigned.
 */
package com.dorlenia.basebean.resp;

public class RespHasOriginal {

    public Integer is_show;
}
