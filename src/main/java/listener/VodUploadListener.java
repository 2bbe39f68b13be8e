package listener;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

/**
 * The outcome of one video upload: done, failed (message, code) or bytes sent so far.
 */
public interface VodUploadListener {
    void onSuccess(UploadFileInfo info);

    void onFailure(UploadFileInfo info, String message, String code);

    void onProgress(long uploadSize, long totalSize);
}
