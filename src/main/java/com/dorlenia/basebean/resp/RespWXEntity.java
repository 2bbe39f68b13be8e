/*
 * Token data with an access token, refresh token and unionid. Only unionid has a setter, so it can
 * be filled or replaced after the rest are read.
 */
package com.dorlenia.basebean.resp;

public class RespWXEntity {

    private String access_token;
    private String refresh_token;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
