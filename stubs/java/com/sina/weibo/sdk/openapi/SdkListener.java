/*
 * Stand-in for the Weibo SDK (served AAR left out, see IWBAPI): the result of registering the app.
 */
package com.sina.weibo.sdk.openapi;

public interface SdkListener {

    void onInitSuccess();

    void onInitFailure(Exception e);
}
