/*
 * Retrofit declaration for a form POST reporting an ad click; the slotid argument is sent under
 * the key type, and behavio as an integer field.
 */
package app.api;

import io.reactivex.Observable;

import com.dorlenia.common.response.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SourceAdApi {
    /** 广告点击上报 */
    @POST("content/clickSourceAd")
    @FormUrlEncoded
    Observable<BaseResponse> reportSourceAdClick(@Field("type") String slotid,
                                                 @Field("id") String id, @Field("behavio") int behavio);

}
