/*
 * Stand-in for the Weibo SDK (served AAR left out, see openapi.IWBAPI): the token of an authorized account.
 */
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String uid;
    private String accessToken;

    public String getUid() {
        return uid;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
