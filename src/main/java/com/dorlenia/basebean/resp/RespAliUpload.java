/*
 * Read-only set of three upload strings, uploadAuth, uploadAddress and videoId; each stays null
 * until filled.
 */
package com.dorlenia.basebean.resp;

public class RespAliUpload {

    private String uploadAuth;
    private String uploadAddress;
    private String videoId;

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getVideoId() {
        return videoId;
    }
}
