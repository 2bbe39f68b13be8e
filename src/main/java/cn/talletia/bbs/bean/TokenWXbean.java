/*
 * Holds a token reply: access and refresh tokens, openid, scope, unionid and an int expires_in.
 */
package cn.talletia.bbs.bean;

public class TokenWXbean {


    public String access_token;
    public String refresh_token;
    public String openid;
    public String scope;
    public int expires_in;
    public String unionid;

}
