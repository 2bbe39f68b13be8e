/*
 * Declares the Retrofit endpoints for activities and lotteries. Each method maps to one relative
 * path and sends its arguments as query parameters on GET or as form fields on POST. Each returns
 * an RxJava Observable that emits the server's BaseResponse wrapper, and no request is sent until
 * a caller subscribes. The base URL and the response converter come from the Retrofit instance
 * that builds this interface. Most lottery calls identify one lottery by a product id and activity
 * id pair.
 */
package api;

import io.reactivex.Observable;

import com.dorlenia.basebean.resp.RespActiveCenterTab;
import com.dorlenia.basebean.resp.RespActiveList;
import com.dorlenia.basebean.resp.RespActiveTaskList;
import com.dorlenia.basebean.resp.RespAllApplyList;
import com.dorlenia.basebean.resp.RespApplyUser;
import com.dorlenia.basebean.resp.RespCircleInfoForm;
import com.dorlenia.basebean.resp.RespHotRank;
import com.dorlenia.basebean.resp.RespIntegralList;
import com.dorlenia.basebean.resp.RespLotteryInfo;
import com.dorlenia.basebean.resp.RespPublishComment;
import com.dorlenia.basebean.resp.RespTopicActive;
import com.dorlenia.basebean.resp.RespWinLotteryCode;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ActivityApi {

        /**
         * params pageNum 页码
         * params pageSize 每页条数
         */
        @GET("activity/main/activitylist")
        Observable<BaseResponse<List<RespActiveList>>> getActiveList(@Query("type") String type,
                                                                     @Query("pageNum") int pageNum,
                                                                     @Query("pageSize") int pageSize);


        /**
         * Takes activity_id as an int, while most calls here pass it as a String; either way it
         * goes out as the same query text.
         */
        @GET("activity/main/applysucList")
        Observable<BaseResponse<RespApplyUser>> getApplySucList(@Query("activity_id") int activity_id);


        @GET("activity/main/applyactive")
        Observable<BaseResponse<List<RespCircleInfoForm>>> getApplyActive(@Query("activity_id") String activity_id);


        /**
         * FormUrlEncoded is needed for the Field parameters, because Retrofit rejects Field on a
         * method without it. This call names the activity key aid, not activity_id.
         */
        @FormUrlEncoded
        @POST("activity/main/actJoin")
        Observable<BaseResponse<RespIntegralList>> joinActivity(@Field("aid") String aid);
        /**
         * params pageNum 页码
         * params pageSize 每页条数
         */
        @GET("activity/main/activityhot")
        Observable<BaseResponse<RespHotRank>> getActivityHot(@Query("aid") String aid,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize);

        /**
         * Same query key and response type as getActivityInfo below; only the path differs.
         */
        @GET("activity/main/testactivityinfo")
        Observable<BaseResponse<RespTopicActive>> getTestActivityInfo(@Query("activity_id") String activity_id);

        @GET("activity/main/activityinfo")
        Observable<BaseResponse<RespTopicActive>> getActivityInfo(@Query("activity_id") String activity_id);

        /**
         * Another call that takes activity_id as an int rather than a String.
         */
        @GET("activity/main/allapplylist")
        Observable<BaseResponse<List<RespAllApplyList>>> getAllApplyList(@Query("activity_id") int activity_id);


        /**
         * Uses the raw BaseResponse type, so no typed payload is declared for the result.
         * is_informate is the only int field; the other fields are Strings.
         */
        @FormUrlEncoded
        @POST("activity/main/applyuser")
        Observable<BaseResponse> applyUser(@Field("activity_id") String activity_id,
                                                           @Field("value") String value,
                                                           @Field("title") String title,
                                                           @Field("type") String type,
                                                           @Field("question") String question,
                                                           @Field("is_informate") int is_informate);

        /**
         * A POST that carries no parameters and no form fields.
         */
        @POST("activity/main/getbtn")
        Observable<BaseResponse<List<RespActiveCenterTab>>> getActiveCenterTabs();

        /**
         * The running lotteries, each with the user's part in it.
         */
        @GET("act/newwholelotterylist")
        Observable<BaseResponse<List<RespLotteryInfo>>> getLotteryList(@Query("page") int page);

        /**
         * One lottery of the list again, after the user's part in it changed.
         */
        @GET("usercenter/lotteryactdetail")
        Observable<BaseResponse<RespLotteryInfo>> getLotteryDetail(@Query("product_id") String product_id,
                                                                   @Query("activity_id") String activity_id);

        /**
         * Also uses the raw BaseResponse type, like applyUser. The same product_id and activity_id
         * pair names the lottery in the detail, join, code, comment and result calls.
         */
        @FormUrlEncoded
        @POST("usercenter/joinPrize")
        Observable<BaseResponse> joinLottery(@Field("product_id") String product_id,
                                             @Field("activity_id") String activity_id);

        /**
         * Draws one lottery code for the user.
         */
        @FormUrlEncoded
        @POST("usercenter/receiveLottery")
        Observable<BaseResponse<RespWinLotteryCode>> receiveLotteryCode(@Field("product_id") String product_id,
                                                                        @Field("activity_id") String activity_id);

        /**
         * The tasks that give more lottery codes.
         */
        @GET("usercenter/newtodaylist")
        Observable<BaseResponse<List<RespActiveTaskList>>> getTaskList(@Query("activity_id") String activity_id);

        /**
         * Counts the user's comment on the product towards the lottery's comment task.
         */
        @FormUrlEncoded
        @POST("usercenter/lotteryComment")
        Observable<BaseResponse<RespPublishComment>> publishComment(@Field("product_id") String actionKey,
                                                                    @Field("activity_id") String activityId);

        /**
         * The draw result of a lottery, with the winning codes and the user's codes.
         */
        @GET("usercenter/winlottery")
        Observable<BaseResponse<RespWinLotteryCode>> getWinLottery(@Query("product_id") String product_id,
                                                                   @Query("activity_id") String activity_id);
}
