package com.dorlenia.common.jsbridge.bean;

/**
 * Sent to H5 pages through the "walletUserInfo" handler: the signed-in user's token, uid and the
 * device id.
 */
public class WalletUserInfoBean {
    private String token;
    private String uid;
    private String deviceUuid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }
}
