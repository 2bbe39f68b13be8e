/*
 * Declares Retrofit endpoints for content sharing, chat friend search and messages, and content
 * management such as delete, pin, privacy and state. Each method returns an RxJava Observable of
 * BaseResponse, and Retrofit builds and sends the request only when that Observable is subscribed.
 * Form posts send their Field values as a url-encoded body, GET calls put theirs in the query
 * string, and map parameters turn each key into a field or query name.
 */
package app.api2;

import com.google.gson.JsonObject;
import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.resp.RespShareInfo;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import io.reactivex.Observable;

/**
 * Retrofit leaves out a Field or Query whose value is null, so getChatFriends with a null keyword
 * sends no keyword at all, while a null value inside a FieldMap or QueryMap makes Retrofit throw
 * when the call is built. The two deleteContent overloads post to the same path: the int form
 * sends only id, the String form adds type. The activity share path begins with a slash, so
 * Retrofit resolves it from the host root and drops any path segment of the base URL; every other
 * path here is relative and keeps it.
 */
public interface ChatShareApi {
    /**
     * 屏蔽帖子
     */
    @FormUrlEncoded
    @POST("content/shield")
    Observable<BaseResponse> shieldContent(@Field("id") int id);

    /**
     * 搜索聊天好友
     */
    @GET("message/message/getChatFirend")
    Observable<BaseResponse<List<RespPerson>>> getChatFriends(@Query("keyword") String keyword, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 获取分享链接
     */
    @GET("content/content/shareUrl")
    Observable<BaseResponse<Map<String, String>>> getShareUrl(@QueryMap Map<String, Object> params);

    /**
     * 发送聊天消息
     */
    @FormUrlEncoded
    @POST("message/message/sendchat")
    Observable<BaseResponse> sendChatMessage(@Field("friend_id") String friend_id, @Field("msg_type") int msg_type, @Field("content") String content);

    /**
     * 删除帖子
     */
    @FormUrlEncoded
    @POST("content/content/del")
    Observable<BaseResponse> deleteContent(@Field("id") String id, @Field("type") int type);

    /**
     * 置顶/取消置顶
     */
    @FormUrlEncoded
    @POST("content/content/userTop")
    Observable<BaseResponse> setContentTop(@Field("status") int status, @Field("cid") int content_id, @Field("type") int type);

    /**
     * 生成商品链接
     */
    @FormUrlEncoded
    @POST("contentcp/shopurl")
    Observable<BaseResponse<Map<String, String>>> getShopUrl(@FieldMap Map<String, Object> params);

    /**
     * 获取话题分享数据
     */
    @FormUrlEncoded
    @POST("content/topicshare")
    Observable<BaseResponse<JsonObject>> getTopicShareInfo(@Field("gid") int gid, @Field("type") int type);

    /**
     * 活动分享
     */
    @FormUrlEncoded
    @POST("/content/content/activityshare")
    Observable<BaseResponse<RespShareInfo>> getActivityShareInfo(@Field("aid") int aid, @Field("type") int type, @Field("pattern") int pattern);

    /**
     * 获取分享数据
     */
    @FormUrlEncoded
    @POST("content/content/share")
    Observable<BaseResponse<RespShareInfo>> getShareInfo(@Field("content_id") int contentId);

    /**
     * 删除帖子 (by id only)
     */
    @FormUrlEncoded
    @POST("content/content/del")
    Observable<BaseResponse> deleteContent(@Field("id") int id);

    /**
     * 分享上报: platform 1 WeChat, 2 WeChat moments, 3 copy link, 4 QQ, 5 Weibo; type 2 for master
     * type "32", else 1. The answer carries the score earned.
     */
    @FormUrlEncoded
    @POST("content/content/shareReport")
    Observable<BaseResponse<RespShareInfo>> reportShare(@Field("content_id") int contentId, @Field("platform") int platform, @Field("type") int type);

    /**
     * 分享奖励 (score, prise score, energy) for sharing a content item.
     */
    @FormUrlEncoded
    @POST("content/content/shareReward")
    Observable<BaseResponse<RespShareInfo>> getShareReward(@Field("content_id") int contentId);

    /**
     * 第三方平台分享上报
     */
    @FormUrlEncoded
    @POST("content/content/sharePlatform")
    Observable<BaseResponse<JsonObject>> reportSharePlatform(@Field("content_id") int contentId, @Field("platform") int platform);

    /**
     * 修改内容状态
     */
    @FormUrlEncoded
    @POST("content/content/state")
    Observable<BaseResponse> updateContentState(@Field("uid") String uid, @Field("state") int state);

    /**
     * 修改私密/公开: status 1 makes the content private.
     */
    @FormUrlEncoded
    @POST("content/content/private")
    Observable<BaseResponse> updateStatus(@Field("status") int status, @Field("cid") int contentId, @Field("master_type") int masterType);

    /**
     * 生成短链接: aimType, id, masterType, type, state; the answer holds "url".
     */
    @FormUrlEncoded
    @POST("content/content/shortLink")
    Observable<BaseResponse<Map<String, String>>> createShareLink(@FieldMap Map<String, Object> params);

    /**
     * 小程序分享链接: shareUid, shopUid; the answer holds "miniShareUrl" and "h5Url".
     */
    @FormUrlEncoded
    @POST("content/content/miniShareLink")
    Observable<BaseResponse<Map<String, String>>> createMiniShareLink(@FieldMap Map<String, Object> params);
}
