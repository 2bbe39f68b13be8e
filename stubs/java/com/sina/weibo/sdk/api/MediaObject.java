/*
 * Stand-in for the Weibo SDK (served AAR left out, see openapi.IWBAPI): the shared item of a message.
 */
package com.sina.weibo.sdk.api;

public class MediaObject {
    public String actionUrl;
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
}
