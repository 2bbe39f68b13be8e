/*
 * Updates fields of the signed-in user's profile, with a chained flow for images. A
 * "coverImageUrl" update first uploads through UploadManager in prepareImageUpload and keeps the
 * returned URL in uploadedImageUrl. It then sends the file to one of two signed multipart
 * endpoints, chosen by Logger2.isOrgUpload(). The image URL returned is saved with updateUserInfo
 * as "profileImageUrl", and that success saves the kept URL as "coverImageUrl". Failures of the
 * signed uploads and of updateUserInfo end in handleUploadError. Both signed uploads need a
 * non-empty org token from UserManager and do nothing without one.
 */
package com.dorlenia.user.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DateUtils;
import com.norberex.basecore.util.HashUtils;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.UploadUserInfoContract;

import java.io.File;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.user.api.UserApiService;
import holder.Holder;

import upload.UploadManager;

import com.norberex.basecore.util.DeviceUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import resource.ResourceUtils;

import user.presenter.UploadUserInfoPresenter2;

import log.Logger2;

public class UploadUserInfoPresenter extends BasePresenter<UploadUserInfoContract.IView> implements UploadUserInfoPresenter2 {
    /**
     * Cover URL set by prepareImageUpload. It is cleared when the next successful profile update
     * sends it as the cover.
     */
    public String uploadedImageUrl = "";

    @Override
    public void updateUserField(String type, String value, String secret, File file) {
        // For "coverImageUrl", value is the upload topic and the signature is built from the
        // current time. Every other type sends value straight to updateUserInfo as the new
        // value.
        if (TextUtils.equals("coverImageUrl", type)) {
            // The millisecond time as decimal text (for example "1000" at time 1000) is hashed
            // with HashUtils.hash to make the secret for prepareImageUpload. file is carried along
            // for the later signed upload.
            prepareImageUpload(value, file, HashUtils.hash(DateUtils.currentTimeMillis() + ""));

        } else {
            updateUserInfo(type, value);
        }
    }

    /**
     * 生成签名: key=value&key=value&key=value...
     *
     * @param message    待编码字符串
     * @param encryptKey 加密key
     */
    public final String hmacSha256Sign(String message, String encryptKey) {
        // If any step throws, such as an unavailable algorithm or encoding, the exception is
        // printed and the empty initial value is returned as the signature.
        String hashStr = "";
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            // The key takes bytes 0 up to encryptKey.length(), the character count. For ASCII keys
            // this equals the UTF-8 byte count.
            SecretKeySpec secret_key = new SecretKeySpec(encryptKey.getBytes("UTF-8"), 0, encryptKey
                    .length(), "HmacSHA256");
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes("UTF-8"));
            // The 32-byte HMAC-SHA256 digest is turned into text by DeviceUtils.toHex and then
            // wrapped in a new String.
            hashStr = new String(DeviceUtils.toHex(bytes));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashStr;
    }

    @Override
    public void uploadProfileImage(File file) {
        String orgToken = UserManager.getInstance().getOrgToken();
        // The token is read again for this check. A null or empty token skips the upload entirely,
        // with no view callback or toast.
        if (!TextUtils.isEmpty(UserManager.getInstance().getOrgToken())) {
            RequestBody requsetBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            RequestBody appId = RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_ID");
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), orgToken);
            // Only the single form part built here is sent, through body.part(0). The
            // MultipartBody just serves to produce the named "file" part with its filename.
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                    .addFormDataPart("file", file.getName(), requsetBody)
                    .setType(MultipartBody.FORM);
            MultipartBody body = multipartBodyBuilder.build();

            long timestamp = DateUtils.currentTimeMillis();
            // Example with timestamp 1000 and token "abc":
            // "appid=YOUR_APP_ID&timestamp=1000&token=abc". The timestamp field sent must be this
            // same value.
            String stringA = String.format("appid=%s&timestamp=%s&token=%s", "YOUR_APP_ID", timestamp, orgToken);
            RequestBody timestampParam = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(timestamp));
            // The sign field is the HMAC-SHA256 of stringA keyed with the app secret constant, as
            // computed by hmacSha256Sign.
            RequestBody sign = RequestBody.create(MediaType.parse("text/plain"), hmacSha256Sign(stringA, "YOUR_APP_SECRET"));
            RetrofitManager.getInstance()
                    .getService(UserApiService.class)
                    .uploadIconTest(appId, token, body.part(0), timestampParam, sign)
                    .compose(ResponseTransformers.applySchedulers())
                    .as(bindToLifecycle())
                    .subscribe(new HttpObserver<BaseResponse>() {
                        @Override
                        public void onFail(BaseResponse response) {
                            super.onFail(response);
                            // An empty server message falls back to the generic upload-failed text
                            // inside handleUploadError.
                            handleUploadError(response.getMsg());
                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            try {
                                // The response data is taken as text and saved as the profile
                                // image. Any exception while doing so is reported as a generic
                                // upload failure.
                                String imageUrl = String.valueOf(baseResponse.getData());

                                // 组合上传和更新步骤
                                updateUserInfo("profileImageUrl", imageUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                                handleUploadError(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                            }
                        }
                    });
        }
    }

    /**
     * 上传图片到服务器-含校验逻辑
     */
    @Override
    public void uploadProfileImageChecked(File file) {
        String orgToken = UserManager.getInstance().getOrgToken();
        if (!TextUtils.isEmpty(UserManager.getInstance().getOrgToken())) {
            RequestBody requsetBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
            // Same request shape as uploadProfileImage, but it uses the checked app id and secret
            // constants, calls the uploadIcon endpoint and maps failures by code.
            RequestBody appId = RequestBody.create(MediaType.parse("text/plain"), "YOUR_CHECKED_APP_ID");
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), orgToken);
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                    .addFormDataPart("file", file.getName(), requsetBody)
                    .setType(MultipartBody.FORM);
            MultipartBody body = multipartBodyBuilder.build();

            long timestamp = DateUtils.currentTimeMillis();
            String stringA = String.format("appid=%s&timestamp=%s&token=%s", "YOUR_CHECKED_APP_ID", timestamp, orgToken);
            RequestBody timestampParam = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(timestamp));
            RequestBody sign = RequestBody.create(MediaType.parse("text/plain"), hmacSha256Sign(stringA, "YOUR_CHECKED_APP_SECRET"));
            RetrofitManager.getInstance()
                    .getService(UserApiService.class)
                    .uploadIcon(appId, token, body.part(0), timestampParam, sign)
                    .compose(ResponseTransformers.applySchedulers())
                    .as(bindToLifecycle())
                    .subscribe(new HttpObserver<BaseResponse>() {
                        @Override
                        public void onFail(BaseResponse response) {
                            super.onFail(response);
                            // Code 1011 shows the picture_violation string. Any other code shows
                            // getError() rather than getMsg(), and handleUploadError replaces an
                            // empty one with the generic text.
                            if (response.getCode() == 1011) {
                                handleUploadError(ResourceUtils.getString(R.string.picture_violation));
                            } else {
                                handleUploadError(response.getError());
                            }
                        }

                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            try {
                                String imageUrl = String.valueOf(baseResponse.getData());

                                // 组合上传和更新步骤
                                updateUserInfo("profileImageUrl", imageUrl);
                            } catch (Exception e) {
                                e.printStackTrace();
                                handleUploadError(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                            }
                        }
                    });
        }
    }

    /**
     * Sends changeUserInfo(type, value). On success, image types are saved locally first, and a
     * profile image update may chain one cover update by calling this method again.
     */
    public final void updateUserInfo(String type, String value) {
        RetrofitManager.getInstance()
                .getService(UserApiService.class)
                .changeUserInfo(type, value)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // Any failure, including one in the chained cover update, is shown through
                        // handleUploadError with the server message.
                        handleUploadError(response.getMsg());
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        // A null success body calls no view method, so the view gets neither
                        // success nor error.
                        if (data != null) {
                            // A profile update calls showUploadSuccess itself only when no cover
                            // update follows; otherwise the cover update reports success.
                            if (TextUtils.equals("profileImageUrl", type)) {
                                // The new profile image URL is saved in DataSaveUtils under
                                // "user_profile_image" before any cover update is chained.
                                DataSaveUtils.getInstance().put("user_profile_image", value);
                                // 头像更新成功后，根据是否有封面图决定是否上传封面图
                                if (!TextUtils.isEmpty(uploadedImageUrl)) {
                                    String coverUrl = uploadedImageUrl;
                                    uploadedImageUrl = "";
                                    updateUserInfo("coverImageUrl", coverUrl);
                                } else {
                                    getView().showUploadSuccess();
                                }
                            } else if (TextUtils.equals(type, "coverImageUrl")) {
                                // 封面图更新成功
                                DataSaveUtils.getInstance().put("user_cover_image", value);
                                // A Holder carrying 152 is posted on the default EventBus after
                                // the cover is saved and before the view is told of success.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new Holder<>(152));
                                // 所有更新完成后显示成功
                                getView().showUploadSuccess();
                            } else {
                                // 其他类型的更新
                                getView().showUploadSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * The upload uses the fixed argument "8" with topic and secret, and the emitted String is
     * expected to be a URL. There is no onFail override, so UploadManager failures get only the
     * base observer's handling and never reach handleUploadError.
     */
    public final void prepareImageUpload(String topic, File file, String secret) {
        UploadManager.getInstance()
                .upload("8", topic, secret)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<String>() {

                    @Override
                    public void onSuccess(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            // A non-empty URL without an http or https scheme is rejected: no
                            // upload follows and an error is shown.
                            if (url.startsWith("https://") || url.startsWith("http://")) {
                                // The URL is stored before the signed upload starts, so
                                // updateUserInfo can send it as the cover once the profile image
                                // is saved.
                                uploadedImageUrl = url;

                                // true selects uploadProfileImage; false selects
                                // uploadProfileImageChecked, whose failures are mapped by code.
                                if (Logger2.isOrgUpload()) {
                                    uploadProfileImage(file);
                                } else {
                                    uploadProfileImageChecked(file);
                                }
                            } else {
                                handleUploadError(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                            }
                        } else {
                            // A null or empty URL gets the same generic error as a URL with no
                            // http or https scheme.
                            handleUploadError(ResourceUtils.getString(R.string.upload_failed_please_try_again));
                        }
                    }
                });
    }

    /**
     * 统一错误处理
     */
    public final void handleUploadError(String message) {
        // showUploadError is called on every path, before the toast. A null or empty message is
        // replaced by the upload_failed_please_try_again string.
        getView().showUploadError();
        ToastUtils.showShort(TextUtils.isEmpty(message) ?
                ResourceUtils.getString(R.string.upload_failed_please_try_again) : message);
    }
}
