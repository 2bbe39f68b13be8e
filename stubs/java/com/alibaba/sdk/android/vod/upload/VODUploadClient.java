package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

/*
 * Stand-in for the Aliyun VOD upload SDK (not served): the upload client.
 */
public interface VODUploadClient {

    void init(VODUploadCallback callback);

    /** The upload credentials and target the app's server issued for the file. */
    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void addFile(String filePath, VodInfo vodInfo);

    void start();

    void stop();

    void pause();

    void resume();

    /** Continues after onUploadTokenExpired with new credentials. */
    void resumeWithAuth(String uploadAuth);
}
