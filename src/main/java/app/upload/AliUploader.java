/*
 * Uploads pictures to OSS object storage and videos through the VOD upload client, each after
 * fetching short-lived credentials with UploadApi. A picture goes from requestAndUploadPicture to
 * fetchPictureUploadAuth to uploadToOss, whose observable emits progress strings and finally the
 * CDN URL of the stored object. A video goes from requestAndUploadVideo to uploadVideoFile, which
 * registers a listener on the VOD client and uploads the cover picture first; it adds and starts
 * the video only once the cover's URL arrives. The singleton from getInstance holds one VOD
 * client, so video uploads through it share that client, and each re-initializes it with its own
 * callback.
 */
package app.upload;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import model.UploadResult;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.alibaba.sdk.android.oss.model.CreateBucketRequest;
import com.alibaba.sdk.android.oss.model.CreateBucketResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.reuse.R;
import com.dorlenia.basebean.resp.RespAliPictureUpload;
import com.dorlenia.basebean.resp.RespAliUpload;
import com.dorlenia.common.response.BaseResponse;

import listener.VodUploadListener;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import app.http.HttpObserver;

import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

public class AliUploader {
    /**
     * Created once per instance in the constructor with the application context from
     * ResourceUtils; startVodUpload inits it, and uploadVideoFile does that before a file is added
     * and started.
     */
    public VODUploadClient vodClient;

    public AliUploader() {
        vodClient = new VODUploadClientImpl(ResourceUtils.getContext());
    }

    //Holder
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first touched; the JVM initializes a class only once, so
         * concurrent first calls get the same instance.
         */
        public static final AliUploader instance = new AliUploader();

        public static AliUploader getInstance() {
            return instance;
        }
    }

    public static AliUploader getInstance() {
        return AliUploader.InstanceHolder.getInstance();
    }

    /**
     * Wraps listener in a VOD callback and hands it to vodClient.init. The first string goes to
     * resumeWithAuth when the token expires; both strings go to setUploadAuthAndAddress as each
     * file starts. initVodUpload fills them with the upload auth and the upload address. A null
     * listener only silences success, failure and progress.
     */
    public final void startVodUpload(final String accessKeySecret, final String accessToken, final VodUploadListener listener) {
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                if (listener != null) {
                    listener.onSuccess(info);
                }
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                if (listener != null) {
                    // The listener receives message before code, the reverse of this callback's
                    // order.
                    listener.onFailure(info, message, code);
                }
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadSize, long totalSize) {
                if (listener != null) {
                    listener.onProgress(uploadSize, totalSize);
                }
            }

            @Override
            public void onUploadTokenExpired() {
                // Resumes with the same first string given at init; no new credentials are fetched
                // here.
                vodClient.resumeWithAuth(accessKeySecret);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                // 上传重试
            }

            @Override
            public void onUploadRetryResume() {
                // 上传重试后恢复
            }

            // Credentials are attached per file when it starts, which is why addFile in
            // VodAddFileSubscriber passes only the path and a VodInfo.
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                // 上传开始
                OSSLog.logError("onUploadStarted ------------- ");
                // 设置上传凭证/地址
                vodClient.setUploadAuthAndAddress(uploadFileInfo, accessKeySecret, accessToken);
            }
        };

        //初始化上传。
        vodClient.init(callback);
    }


    /**
     * Returns a cold observable that, on subscription, prepares the VOD client and uploads the
     * cover and then the video. While the video uploads it emits items with code -1. It then emits
     * one item with code 0 on success or -2 on failure, and completes, so an upload failure
     * arrives as an item rather than as an error. Errors from the cover chain do arrive as
     * onError.
     */
    public Observable<UploadResult> uploadVideoFile(final String title, final String fileName, final String coverPath, final RespAliUpload data) {
        // One result per call: every callback overwrites fields of this same object and emits it
        // again.
        final UploadResult uploadResult = new UploadResult();

        return Observable.create(new ObservableOnSubscribe<UploadResult>() {

            @Override
            public void subscribe(@NonNull final ObservableEmitter<UploadResult> emitter) throws Exception {
                // Runs before the cover upload so the callback is registered before
                // VodAddFileSubscriber calls start.
                initVodUpload(AliUploader.this, data.getUploadAuth(), data.getUploadAddress(), new VideoUploadCallback(emitter));

                //上传视频封面到阿里云
                String videoName = coverPath.substring(coverPath.lastIndexOf("/") + 1);
                // The cover's name is the text after the last '/', so "/sdcard/DCIM/c.jpg" gives
                // "c.jpg"; lastIndexOf returns -1 when there is no '/', so the whole path is used.
                // Any cover-chain error goes to tryOnError, which drops it if this emitter has
                // already terminated.
                requestAndUploadPicture("3", coverPath, videoName)
                        .doOnError(throwable -> emitter.tryOnError(throwable))
                        .compose(ResponseTransformers.applySchedulers())
                        .subscribe(new VodAddFileSubscriber());
            }


            // Turns VOD listener events into UploadResult items on the emitter captured at
            // subscription.
            private class VideoUploadCallback implements VodUploadListener {
                private ObservableEmitter<UploadResult> emitter;

                public VideoUploadCallback(ObservableEmitter<UploadResult> emitter) {
                    this.emitter = emitter;
                }

                @Override
                public void onFailure(UploadFileInfo info, String message, String code) {
                    uploadResult.videoId = data.getVideoId();
                    uploadResult.uploadAddress = data.getUploadAddress();
                    // The cover URL comes from the file's VodInfo, or is "" when it has none;
                    // progress items carry the local coverPath instead.
                    uploadResult.coverUrl = info.getVodInfo() == null ? "" : info.getVodInfo().getCoverUrl();
                    uploadResult.code = -2;
                    uploadResult.message = message;
                    emitter.onNext(uploadResult);
                    emitter.onComplete();
                }

                @Override
                public void onSuccess(UploadFileInfo info) {
                    uploadResult.videoId = data.getVideoId();
                    uploadResult.uploadAddress = data.getUploadAddress();
                    uploadResult.coverUrl = info.getVodInfo() == null ? "" : info.getVodInfo().getCoverUrl();
                    uploadResult.code = 0;
                    uploadResult.message = ResourceUtils.getString(R.string.video_uploaded);

                    emitter.onNext(uploadResult);
                    emitter.onComplete();
                }

                @Override
                public void onProgress(long uploadSize, long totalSize) {
                    uploadResult.videoId = data.getVideoId();
                    uploadResult.uploadAddress = data.getUploadAddress();
                    uploadResult.coverUrl = coverPath;
                    uploadResult.code = -1;
                    uploadResult.message = ResourceUtils.getString(R.string.video_is_uploading);
                    // Percent done by float division: 512 of 2048 bytes gives 0.25 * 100 = 25. A
                    // totalSize of 0 gives NaN for 0/0, which casts to 0, or Infinity otherwise,
                    // which casts to Integer.MAX_VALUE.
                    uploadResult.progress = (int) ((uploadSize / (float) totalSize) * 100);
                    emitter.onNext(uploadResult);
                }
            }

            // Receives the strings of the cover upload and starts the video once the cover URL
            // appears.
            private class VodAddFileSubscriber extends HttpObserver<String> {

                @Override
                public void onSuccess(@NonNull String s) {
                    // Only a string beginning with "http", which also covers "https", is taken as
                    // the cover URL, so a numeric progress count such as "1024" is skipped.
                    if (s.startsWith("https") || s.startsWith("http")) {
                        // 添加视频文件及封面图
                        VodInfo vodInfo = new VodInfo();
                        vodInfo.setTitle(title);
                        vodInfo.setCoverUrl(s);
                        // The file is added before start, and start is reached only after init has
                        // run in subscribe.
                        vodClient.addFile(fileName, vodInfo);
                        //开始上传。
                        vodClient.start();

                    }
                }
            }
        });
    }

    /**
     * Static bridge to startVodUpload: the upload auth becomes its first string and the upload
     * address its second.
     */
    public static void initVodUpload(AliUploader aliUploader, String uploadAuth, String uploadAddress, VodUploadListener listener) {
        aliUploader.startVodUpload(uploadAuth, uploadAddress, listener);
    }


    /**
     * Fetches picture credentials and uploads one file with them. fileName is the local path; it
     * is sent as the fileName field and read by the put. url is sent as the title field and
     * becomes the object name under the returned directory. The result is uploadToOss's stream of
     * progress strings followed by the CDN URL.
     */
    public Observable<String> requestAndUploadPicture(String type, final String fileName, final String url) {
        return RetrofitManager.getInstance()
                .getService(UploadApi.class)
                .fetchPictureUploadAuth(type, fileName, url)
                .map(new Function<BaseResponse<RespAliPictureUpload>, RespAliPictureUpload>() {
                    @Override
                    public RespAliPictureUpload apply(@NonNull BaseResponse<RespAliPictureUpload> baseResponse) throws Exception {
                        // Fails the stream when the body or its data is absent.
                        if (baseResponse != null && baseResponse.getData() != null) {
                            return baseResponse.getData();
                        } else {
                            // Throwing inside map turns a missing body or missing data into an
                            // onError of the returned observable, so flatMap never sees null.
                            throw new IllegalStateException("Picture upload auth response has no data");
                        }
                    }
                })
                .flatMap(new Function<RespAliPictureUpload, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@NonNull RespAliPictureUpload data) throws Exception {
                        return uploadPictureWith(AliUploader.this, data, fileName, url);
                    }
                });
    }


    /**
     * Static delegate to uploadToOss with the same argument order.
     */
    public static Observable<String> uploadPictureWith(AliUploader aliUploader, RespAliPictureUpload data, String fileName, String url) {
        return aliUploader.uploadToOss(data, fileName, url);
    }


    /**
     * Fetches video credentials with type "4", the file name and the title, then hands the data to
     * uploadVideoFile; a response without data fails the stream, as in requestAndUploadPicture.
     */
    public Observable<UploadResult> requestAndUploadVideo(final String fileName, final String title, final String coverPath) {
        return RetrofitManager.getInstance()
                .getService(UploadApi.class)
                .fetchVideoUploadAuth("4", fileName, title)
                .map(new Function<BaseResponse<RespAliUpload>, RespAliUpload>() {
                    @Override
                    public RespAliUpload apply(@NonNull BaseResponse<RespAliUpload> baseResponse) throws Exception {
                        // Fails the stream when the body or its data is absent.
                        if (baseResponse != null && baseResponse.getData() != null) {
                            return baseResponse.getData();
                        } else {
                            throw new IllegalStateException("Video upload auth response has no data");
                        }
                    }
                })
                .flatMap(new Function<RespAliUpload, ObservableSource<UploadResult>>() {
                    @Override
                    public ObservableSource<UploadResult> apply(@NonNull RespAliUpload data) throws Exception {
                        return uploadVideoFile(title, fileName, coverPath, data);
                    }
                });
    }

    /**
     * Uploads each path in fileList under the name fileUrlMap gives for it. Emits one list of
     * every string those uploads emitted, progress strings included, with empty ones replaced by
     * the failure message. flatMap merges the uploads, so items of different files can interleave.
     * An empty fileList yields one empty list, and an error from any upload fails the whole
     * result.
     */
    public Observable<List<String>> uploadPictures(final String type, List<String> fileList, final Map<String, String> fileUrlMap) {
        return Observable.fromIterable(fileList)
                .flatMap(url -> uploadPictureWithKey(type, fileUrlMap, url))
                .compose(ResponseTransformers.applySchedulers())
                .map(s -> orErrorMessage(s))
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<List<String>>>() {
                    // Re-emits the collected list as a single item followed by completion.
                    @Override
                    public ObservableSource<List<String>> apply(@NotNull List<String> messages) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<List<String>>() {
                            @Override
                            public void subscribe(@NotNull ObservableEmitter<List<String>> emitter) throws Exception {
                                emitter.onNext(messages);
                                emitter.onComplete();
                            }
                        });
                    }
                });
    }

    /**
     * A path missing from fileUrlMap passes a null name to the request.
     */
    private Observable<String> uploadPictureWithKey(final String type, final Map<String, String> fileUrlMap, String url) throws Exception {
        return requestAndUploadPicture(type, url, fileUrlMap.get(url));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either becomes the failure message;
     * any other text is returned unchanged.
     */
    public static String orErrorMessage(String it) throws Exception {
        return TextUtils.isEmpty(it) ? ResourceUtils.getString(R.string.upload_failed_please_try_again) : it;
    }

    /**
     * Builds an OSS client per subscription from the credentials, endpoint and bucket in authData.
     * It then starts an asynchronous bucket creation and an asynchronous put of the local file at
     * fileUrl. The put's callbacks emit the progress strings, the CDN URL and completion.
     */
    public final Observable<String> uploadToOss(final RespAliPictureUpload authData, final String fileUrl, final String url) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<String> emitter) throws Exception {
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(authData.getCredentials().getAccessKeyId(),
                        authData.getCredentials().getAccessKeySecret(),
                        authData.getCredentials().getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时。
                conf.setSocketTimeout(15 * 1000); // socket超时。
                conf.setMaxConcurrentRequest(5); // 最大并发请求数。
                conf.setMaxErrorRetry(2); // 失败后最大重试次数。
                OSS oss = new OSSClient(ResourceUtils.getContext(), authData.getEndpoint(), credentialProvider, conf);
                // The bucket is requested with public-read access. Both requests are asynchronous,
                // and the put below is issued right away rather than from this callback. A failed
                // creation is only logged; the put alone decides the result.
                CreateBucketRequest createBucketRequest = new CreateBucketRequest(authData.getBucket());
                createBucketRequest.setBucketACL(CannedAccessControlList.PublicRead);
                oss.asyncCreateBucket(createBucketRequest, new OSSCompletedCallback<CreateBucketRequest, CreateBucketResult>() {
                    @Override
                    public void onSuccess(CreateBucketRequest request, CreateBucketResult result) {

                    }

                    @Override
                    public void onFailure(CreateBucketRequest request, ClientException clientException, ServiceException serviceException) {
                        // 请求异常。
                        if (clientException != null) {
                            // 本地异常，如网络异常等。
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            // 服务异常。
                            serviceException.printStackTrace();
                        }
                    }
                });
                // The object key is the returned directory followed by the name, so fileDir "img/"
                // and url "c.jpg" give "img/c.jpg"; fileUrl is the local file the SDK reads.
                PutObjectRequest put = new PutObjectRequest(authData.getBucket(), String.format("%s%s", authData.getFileDir(), url), fileUrl);
                // Asks the SDK to check the upload with a CRC64 checksum.
                put.setCRC64(OSSRequest.CRC64Config.YES);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        // Intermediate progress is emitted as the byte count, so 1024 of 4096
                        // gives "1024"; when both sizes match, the complete_progress text is
                        // formatted with that count.
                        if (currentSize == totalSize) {
                            emitter.onNext(String.format(ResourceUtils.getString(R.string.complete_progress), currentSize));
                        } else {
                            emitter.onNext(String.valueOf(currentSize));
                        }
                    }
                });
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The final item is cdnUrl, fileDir and url joined with no separator
                        // added, which is the put's object key prefixed by cdnUrl.
                        emitter.onNext(String.format("%s%s%s", authData.getCdnUrl(), authData.getFileDir(), url));
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // 请求异常。
                        if (clientException != null) {
                            // 本地异常，如网络异常等。
                            clientException.printStackTrace();
                            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                            emitter.onError(clientException);
                        }
                        if (serviceException != null) {
                            // 服务异常。
                            serviceException.printStackTrace();
                            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                            emitter.onError(serviceException);
                        }
                        emitter.onComplete();
                    }
                });
            }
        });
    }


    /**
     * Returns the data, or null when the response or its data is absent; unlike the map steps
     * above, it never throws.
     */
    public static RespAliUpload extractVideoUpload(BaseResponse<RespAliUpload> it) throws Exception {
        return it != null && it.getData() != null ? it.getData() : null;
    }

}
