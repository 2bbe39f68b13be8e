package com.dorlenia.basebean.resp;

public class RespGetAppVersionInfo {

    private String email;
    private String copyright;
    private String service_outlets;
    private String online_service;

    public String getEmail() {
        return email;
    }

    public String getCopyright() {
        return copyright;
    }

    public String getService_outlets() {
        return service_outlets;
    }

    public String getOnline_service() {
        return online_service;
    }
}
