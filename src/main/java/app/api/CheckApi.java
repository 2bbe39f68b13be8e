/*
 * Retrofit declarations for two server check calls, each returning an RxJava Observable of the
 * shared BaseResponse wrapper.
 */
package app.api;

import io.reactivex.Observable;

import com.dorlenia.common.response.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CheckApi {
    @POST("user/user/check")
    Observable<BaseResponse> checkUser();

    /**
     * Form-encoded, so content travels as a form field rather than a body.
     */
    @POST("content/feed/check")
    @FormUrlEncoded
    Observable<BaseResponse> checkFeed(@Field("content") String content);
}
