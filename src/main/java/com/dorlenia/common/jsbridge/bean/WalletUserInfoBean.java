package com.dorlenia.common.jsbridge.bean;

public class WalletUserInfoBean {

    private String token;
    private String uid;
    private String deviceUuid;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }
}
