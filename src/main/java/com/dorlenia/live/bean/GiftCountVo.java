/*
 * A value and count pair, both strings, from gift lists.
 */
package com.dorlenia.live.bean;

public class GiftCountVo {

    public String value;
    public String count;
}
