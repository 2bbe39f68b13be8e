/*
 * Holds the access token and user identifier from a third-party login.
 */
package com.norberex.thirdlibs.login;

public class ThirdLoginBean {
    // accesstoken
    public String token;
    // unionid
    public String unionId;
}
