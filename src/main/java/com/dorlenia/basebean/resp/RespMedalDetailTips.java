/*
 * Two public String fields, content and button text, without accessors.
 */
package com.dorlenia.basebean.resp;

public class RespMedalDetailTips {

    public String content;
    public String btn_desc;
}
