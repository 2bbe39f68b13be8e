/*
 * Retrofit interface for the live room. It has GET calls for comments, the work detail, live
 * status and the gift list, and form POSTs for user info, publishing and sending gifts.
 * refreshEnergy is a POST without fields. Paths are relative to the client's base URL, and every
 * call returns a plain Observable with no schedulers applied.
 */
package api;

import com.dorlenia.basebean.resp.RespLiveCommentInfo;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.live.bean.GiftListDto;
import com.dorlenia.live.bean.LiveBean;
import com.dorlenia.live.bean.RefreshEnergyDto;
import com.dorlenia.live.bean.UserHomeInfoBean;
import com.dorlenia.live.bean.WorksDetailBean2;
import com.google.gson.JsonElement;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The live room's requests.
 */
public interface LiveApi {

    /**
     * Comments and gifts newer than the given cursors (id, lastCommentId, last_gift_order_id,
     * is_live).
     */
    @GET("live/live/comments")
    Observable<BaseResponse<RespLiveCommentInfo>> getLiveComments(@QueryMap Map<String, String> params);

    /**
     * The int work id is sent as the "id" query parameter.
     */
    @GET("live/live/worksDetail")
    Observable<BaseResponse<WorksDetailBean2>> getWorksDetail(@Query("id") int wid);

    /**
     * Unlike getWorksDetail, the id here is a string, sent together with the type.
     */
    @GET("live/live/status")
    Observable<BaseResponse<LiveBean>> getLiveStatus(@Query("id") String wid, @Query("type") String type);

    @FormUrlEncoded
    @POST("live/live/userInfo")
    Observable<BaseResponse<UserHomeInfoBean>> getUserHomeInfo(@Field("aim_uid") String uid);

    /**
     * The result is a raw JsonElement, so callers parse it themselves.
     */
    @FormUrlEncoded
    @POST("live/live/publish")
    Observable<BaseResponse<JsonElement>> publishLive(@Field("title") String title, @Field("cover") String cover,
                                                      @Field("description") String description, @Field("chapter_id") int chapterId);

    @POST("live/live/refreshEnergy")
    Observable<BaseResponse<RefreshEnergyDto>> refreshEnergy();

    @GET("live/live/giftList")
    Observable<BaseResponse<GiftListDto>> getGiftList(@Query("id") String liveId);

    /**
     * The live room id goes in the "id" field, and welcomeId is sent as "welcome_id".
     */
    @FormUrlEncoded
    @POST("live/live/sendGift")
    Observable<BaseResponse> sendGift(@Field("id") String liveId, @Field("gift_id") int giftId, @Field("count") int count,
                                      @Field("to_uid") int toUid, @Field("welcome_id") String welcomeId);
}
