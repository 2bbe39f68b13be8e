/*
 * Retrofit interface declaring the HTTP endpoints for private messages, system notifications and
 * following users. Each method returns an RxJava Observable of BaseResponse. GET methods put their
 * arguments in the query string, and each POST marked @FormUrlEncoded sends its @Field arguments
 * as a form body. The paths are relative, so they resolve against the base URL of the Retrofit
 * instance that creates the implementation, which ChatRepository obtains and wraps.
 */
package app.chat.api;

import io.reactivex.Observable;

import com.dorlenia.basebean.resp.RespChattingList;
import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.basebean.resp.RespEmptyRecommendUser;
import com.dorlenia.basebean.resp.RespSysNotificationList;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.news.bean.RespChatContent;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatApi {
    @GET("message/message/getmessagelist")
    Observable<BaseResponse<RespChattingList>> getMessageList(@Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    @GET("message/message/getsysmsg")
    Observable<BaseResponse<List<RespSysNotificationList>>> getSysMsg(@Query("page") int page,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("type") int type);

    /**
     * Fetches one page of the conversation with friend_id; page and pageSize are sent unchanged as
     * query values.
     */
    @GET("message/message/getchatinfo")
    Observable<BaseResponse<List<RespChatContent>>> getChatInfo(@Query("friend_id") String friendId,
                                                      @Query("page") int page,
                                                      @Query("pageSize") int pageSize);

    @GET("message/message/getchatuserinfo")
    Observable<BaseResponse<RespEmptyRecommendUser>> getChatUserInfo(@Query("friend_id") String friendId);

    @GET("message/message/getmessagecount")
    Observable<BaseResponse<RespChattingSum>> getMessageCount();

    @POST("message/message/readAllMsg")
    Observable<BaseResponse> readAllMsg();

    @GET("user/user/followRecommend")
    Observable<BaseResponse<List<RespUserFollowList>>> getFollowRecommend();

    @FormUrlEncoded
    @POST("message/message/sendchat")
    Observable<BaseResponse> sendChat(@Field("friend_id") String friendId,
                               @Field("msg_type") int msgType,
                               @Field("content") String content);

    /**
     * The Java parameter is named ids but is sent as the single form field id, as one string in
     * whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("message/message/recallchat")
    Observable<BaseResponse> recallChat(@Field("friend_id") String friendId,
                               @Field("id") String ids);

    @FormUrlEncoded
    @POST("user/user/setFollowTag")
    Observable<BaseResponse> setFollowTag(@Field("followUid") int followUid,
                               @Field("source") int source,
                               @Field("isDel") int isDel);

    /**
     * uids goes out as one form field string, and the caller chooses the int source.
     */
    @FormUrlEncoded
    @POST("user/user/batchFollow")
    Observable<BaseResponse> batchFollow(@Field("uids") String uids,
                               @Field("source") int source);

    @GET("message/message/startChatting")
    Observable<BaseResponse> startChatting(@Query("another") String another);

    @FormUrlEncoded
    @POST("message/message/blackoperate")
    Observable<BaseResponse> blackOperate(@Field("friend_id") String friendId,
                               @Field("status") int status);

    @FormUrlEncoded
    @POST("message/message/delchatuser")
    Observable<BaseResponse> delChatUser(@Field("friend_id") String uid);
}
