/*
 * Stand-in for the Weibo SDK (served AAR left out, see openapi.IWBAPI): a link to share.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends MediaObject {
    public String defaultText;
}
