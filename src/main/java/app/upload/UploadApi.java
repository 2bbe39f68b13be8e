/*
 * Retrofit declarations for the two credential requests that AliUploader makes before an upload:
 * both POST form-encoded type, fileName and title fields to the same path and differ only in how
 * the response body is parsed.
 */
package app.upload;

import io.reactivex.Observable;

import com.dorlenia.basebean.resp.RespAliPictureUpload;
import com.dorlenia.basebean.resp.RespAliUpload;
import com.dorlenia.common.response.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * AliUploader sends type "3" through the picture call for video covers and "4" through the video
 * call; uploadPictures passes a type chosen by its caller.
 */
public interface UploadApi {
    /**
     * 获取图片上传凭证
     */
    @FormUrlEncoded
    @POST("content/cloud/getSdkKey")
    Observable<BaseResponse<RespAliPictureUpload>> fetchPictureUploadAuth(@Field("type") String type,
                                                                          @Field("fileName") String fileName,
                                                                          @Field("title") String title);

    /**
     * 获取视频上传凭证
     */
    @FormUrlEncoded
    @POST("content/cloud/getSdkKey")
    Observable<BaseResponse<RespAliUpload>> fetchVideoUploadAuth(@Field("type") String type,
                                                                 @Field("fileName") String fileName,
                                                                 @Field("title") String title);
}
