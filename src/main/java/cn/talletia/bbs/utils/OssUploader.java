/*
 * Uploads one local file to an OSS bucket with temporary STS credentials and reports the outcome
 * on the main thread. Each upload call builds its own OSSClient from the given key pair, token and
 * endpoint, then starts an asynchronous put of the file under the object key. The SDK's completion
 * callback posts either the object's URL or an error text to the UploadCallback given to the
 * constructor.
 */
package cn.talletia.bbs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads one local file to Aliyun OSS with the STS token the forum hands out (mod=upload,
 * act=ossToken). The callback runs on the main thread.
 */
public class OssUploader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final UploadCallback callback;

    /** onSuccess gets the public URL of the object; a failure goes to onFailure and onError. */
    public interface UploadCallback {
        void onSuccess(String url);

        /**
         * Both failure methods default to doing nothing, so an implementer overrides only the one
         * it needs.
         */
        default void onFailure(String error) {
        }

        default void onError(String error) {
        }
    }

    public OssUploader(UploadCallback callback) {
        this.callback = callback;
    }

    public void upload(Context context, String accessKeyId, String accessKeySecret, String securityToken,
                       String endpoint, final String bucket, final String objectKey, String localPath) {
        final OSSClient oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken));
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, localPath);
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The URL is built by the client from bucket and object key once the put has
                // succeeded.
                final String url = oss.presignPublicObjectURL(bucket, objectKey);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A service exception's raw message wins over a client exception's message; with
                // neither exception, the text is empty.
                final String error = serviceException != null ? serviceException.getRawMessage()
                        : String.valueOf(clientException != null ? clientException.getMessage() : "");
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both failure methods get the same text, onFailure first.
                        callback.onFailure(error);
                        callback.onError(error);
                    }
                });
            }
        });
    }
}
