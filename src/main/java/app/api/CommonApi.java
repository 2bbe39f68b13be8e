/*
 * Retrofit service declarations for shared user actions: following tags and topics, message
 * counts, favourites folders and their contents, praising content, energy and login-score
 * endpoints, purchased goods and app update checks. Each method returns an RxJava Observable, and
 * Retrofit sends no request until that Observable is subscribed. Most endpoints use relative paths
 * resolved against the Retrofit base URL and wrap their data in BaseResponse. The two update
 * checks instead post to absolute URLs with a JSON list body and return the update response type
 * directly, without that wrapper. checkUpdate and checkAlternateUpdate share one signature, so
 * callers choose a host by choosing the method.
 */
package app.api;

import io.reactivex.Observable;

import com.dorlenia.basebean.req.ReqAppUpdate;
import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.basebean.resp.RespCollection;
import com.dorlenia.basebean.resp.RespContentPraise;
import com.dorlenia.basebean.resp.RespEnergyIndex;
import com.dorlenia.basebean.resp.RespFavoritesList;
import com.dorlenia.basebean.resp.RespZTEUpdate;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * In the FormUrlEncoded methods, each Field argument becomes one form pair, and int arguments are
 * written as decimal text. A null String field, such as a null name in editCollection, is left out
 * of the form instead of being sent empty. getMyBuyList turns every map entry into its own field,
 * converting each value to text.
 */
public interface CommonApi {


    /** 与标签之间的关联 */
    @POST("user/user/setFollowTag")
    @FormUrlEncoded
    Observable<BaseResponse<Map<String,String>>> setFollowTag(@Field("followUid") int followUid, @Field("source") int source, @Field("isDel") int isDel);

    /**
     * 关注话题
     */
    @POST("topic/topic/groupfollow")
    @FormUrlEncoded
    Observable<BaseResponse<Map<String,String>>> followGroup(@Field("type") int type, @Field("group_id") int group_id);

    /**
     * 获取消息条数
     */
    @POST("message/message/getmessagecount")
    Observable<BaseResponse<RespChattingSum>> getMessageCount();

    /**
     * 编辑收藏夹，修改收藏夹名
     */
    @POST("content/collection/editCollection")
    @FormUrlEncoded
    Observable<BaseResponse<RespCollection>> editCollection(@Field("collection_id") String id,
                                                            @Field("name") String name);

    /**
     * 检测更新
     */
    @POST("http://upgrade-one.example/AppUpgradeServer/api/singleUpdate")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<RespZTEUpdate> checkUpdate(@Body List<ReqAppUpdate> list);

    /**
     * 检测更新
     */
    @POST("http://upgrade-two.example/AppUpgradeServer/api/singleUpdate")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<RespZTEUpdate> checkAlternateUpdate(@Body List<ReqAppUpdate> list);

    /**
     * 获取普通收藏夹列表
     */
    @GET("content/collection/collectionList")
    Observable<BaseResponse<RespFavoritesList>> getCollectionList();

    /**
     * 获取购买过的商品列表
     */
    @POST("cps/goods/mybuy")
    @FormUrlEncoded
    Observable<BaseResponse<String>> getMyBuyList(@FieldMap Map<String, Object> map);

    /**
     * 评论能量是否开启
     */
    @POST("content/energyCommentTip")
    Observable<BaseResponse> getEnergyCommentTip();

    /**
     * 能量中心
     */
    @POST("points/energy/index")
    Observable<BaseResponse<RespEnergyIndex>> getEnergyIndex();

    /** 删除收藏夹*/
    @POST("content/collection/delCollection")
    @FormUrlEncoded
    Observable<BaseResponse> deleteCollection(@Field("collection_id") String collection_id);

    /** 内容点赞*/
    @POST("user/user/contentPraise")
    @FormUrlEncoded
    Observable<BaseResponse<RespContentPraise>> praiseContent(@Field("type") int type,
                                                              @Field("content_id") int id);

    /** 添加收藏夹*/
    @POST("content/collection/addCollection")
    @FormUrlEncoded
    Observable<BaseResponse> addCollection(@Field("name") String name);

    /** 登录奖励 */
    @POST("user/auth/loginScore")
    Observable<BaseResponse<Map<String, String>>> getLoginScore();
    /** 添加收藏 */
    @FormUrlEncoded
    @POST("content/collection/addContent")
    Observable<BaseResponse> addContentToCollection(@Field("collection_id") String collection_id,
                                                    @Field("content_id") String content_id,
                                                    @Field("type") int type);
    }
