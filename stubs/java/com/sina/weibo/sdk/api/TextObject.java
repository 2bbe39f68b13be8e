/*
 * Stand-in for the Weibo SDK (served AAR left out, see openapi.IWBAPI): the text of a message.
 */
package com.sina.weibo.sdk.api;

public class TextObject extends MediaObject {
    public String text;
}
