/*
 * Stand-in for the Weibo SDK (served AAR left out, see openapi.IWBAPI): a message to share.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public MediaObject mediaObject;
    public TextObject textObject;
    public ImageObject imageObject;
}
