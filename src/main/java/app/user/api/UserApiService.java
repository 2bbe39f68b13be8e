/*
 * Declares the remote endpoints for user profiles, follows, blacklist, phone binding, medals,
 * content sharing, feedback, wallet sharing and icon upload as one Retrofit interface, whose
 * implementation Retrofit generates at runtime. UserApiClient obtains the implementation through
 * RetrofitManager and wraps a subset of its methods. Every method returns an RxJava Observable of
 * BaseResponse, typed with the payload to decode or left raw where none is read. Reads mostly use
 * GET with Query parameters, and writes use form-encoded POST, though several reads, such as
 * getBlackList, getFansList, getUserHomeInfo and getUserScore, are POSTs.
 */
package app.user.api;

import io.reactivex.Observable;

import com.dorlenia.basebean.resp.RespAllActShare;
import com.dorlenia.basebean.resp.RespAuthorGuide;
import com.dorlenia.basebean.resp.RespBlackUserList;
import com.dorlenia.basebean.resp.RespConfirmMobile;
import com.dorlenia.basebean.resp.RespFeedBack;
import com.dorlenia.basebean.resp.RespGetAppVersionInfo;
import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.basebean.resp.RespMedalIndex;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.basebean.resp.RespMedalShare;
import com.dorlenia.basebean.resp.RespMedalType;
import com.dorlenia.basebean.resp.RespPendingWorks;
import com.dorlenia.basebean.resp.RespSingleMedal;
import com.dorlenia.basebean.resp.RespUserCenterTabNav;
import com.dorlenia.basebean.resp.RespUserContent;
import com.dorlenia.basebean.resp.RespUserCreation;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.basebean.resp.RespUserLevel;
import com.dorlenia.basebean.resp.RespUserRecommendAct;
import com.dorlenia.basebean.resp.RespUserShareInfo;
import com.dorlenia.basebean.resp.RespUserThirdPartyList;
import com.dorlenia.basebean.resp.RespUserWorkList;
import com.dorlenia.common.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit resolves relative paths against the base URL of the instance that created this service.
 * The two upload methods give absolute URLs, so they go to those hosts instead. Any method using
 * Field or FieldMap must also carry FormUrlEncoded, or Retrofit rejects it. A null key or value in
 * a FieldMap or QueryMap makes Retrofit throw. A single Field or Query whose String value is null
 * is left out of the request. A POST with no parameters sends an empty body. Some Java parameter
 * names differ from the names on the wire. For example, changeUserPhone sends local_type. In both
 * upload methods, the unnamed file part goes out between token and timestamp, because parts follow
 * parameter order.
 */
public interface UserApiService {
    /**
     * 黑名单列表
     */
    @FormUrlEncoded
    @POST("user/center/blackList")
    Observable<BaseResponse<List<RespBlackUserList>>> getBlackList(@Field("pageNum") int pageNum,
                                                                   @Field("pageSize") int pageSize);

    /**
     * Takes mid and level as Strings and sends them unchanged as query parameters, so the caller
     * must format a numeric level. It returns a single RespSingleMedal, unlike getMedalDetail,
     * which pairs mid with uid instead of level and returns a list of RespMedalList.
     */
    @GET("medal/index/shareDetail")
    Observable<BaseResponse<RespSingleMedal>> getMedalShareDetail(@Query("mid") String mid, @Query("level") String level);

    /**
     * The only medal endpoint that writes: it is a form POST carrying the single field id, while
     * every other medal method here is a GET. The response is a raw BaseResponse, so callers get
     * no typed payload back.
     */
    @FormUrlEncoded
    @POST("medal/index/setWear")
    Observable<BaseResponse> setMedalWear(@Field("id") String id);

    /**
     * 内容分享
     */
    @GET("content/content/actShare")
    Observable<BaseResponse<RespAllActShare>> getActShare(@QueryMap Map<String, Object> params);

    /**
     * 粉丝列表数据
     */
    @FormUrlEncoded
    @POST("user/user/getFansList")
    Observable<BaseResponse<List<RespUserFollowList>>> getFansList(@Field("pageNum") int pageNum,
                                                                   @Field("pageSize") int pageSize,
                                                                   @Field("uid") String uid);

    /**
     * 获取推荐活动
     */
    @GET("user/center/allAct")
    Observable<BaseResponse<List<RespUserRecommendAct>>> getAllAct();

    /**
     * 用户个人中心-创作统计数据
     */
    @GET("user/user/statistics")
    Observable<BaseResponse<RespUserCreation>> getUserStatistics();

    /**
     * 拉黑用户
     */
    @FormUrlEncoded
    @POST("user/center/blockUser")
    Observable<BaseResponse> blockUser(@Field("another") String another, @Field("type") int type);

    /**
     * Looks up medal data for one user by uid. getMedalShare and getMedalList also send uid as a
     * query parameter, but they hit different paths and decode different payload types, so the
     * three calls are not interchangeable.
     */
    @GET("medal/index/info")
    Observable<BaseResponse<RespMedalIndex>> getMedalIndex(@Query("uid") String uid);

    /**
     * 用户个人中心-创作（用户分享的数据列表）
     */
    @GET("user/user/getUserInterestsData")
    Observable<BaseResponse<List<RespUserContent>>> getUserInterestsData(@Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("uid") String uid);

    /**
     * All three values are String form fields whose wire names match the parameter names.
     * UserApiClient.changeLocation passes its arguments through in the same order, so swapping
     * province and city at a call site would send each under the other's name.
     */
    @FormUrlEncoded
    @POST("user/user/changeLocation")
    Observable<BaseResponse> changeLocation(@Field("location") String location, @Field("province") String province, @Field("city") String city);

    /**
     * 修改用户信息
     */
    @FormUrlEncoded
    @POST("user/user/changeUserInfo")
    Observable<BaseResponse> changeUserInfo(@Field("editType") String editType, @Field("editContent") String editContent);

    /**
     * Declares its payload as ArrayList rather than List, the only method here that names a
     * concrete collection, so the converter must build that exact type. With no parameters, the
     * request carries nothing that identifies a user or a medal.
     */
    @GET("medal/index/manage")
    Observable<BaseResponse<ArrayList<RespMedalList>>> getMedalManageList();

    /**
     * Unlike getMedalShareDetail, it identifies an owner by uid rather than a medal and level, and
     * it decodes one RespMedalShare object rather than a RespSingleMedal.
     */
    @GET("medal/index/share")
    Observable<BaseResponse<RespMedalShare>> getMedalShare(@Query("uid") String uid);

    /**
     * 创建/获取与某用户的会话
     */
    @GET("message/message/startChatting")
    Observable<BaseResponse> startChatting(@Query("another") String another);

    /**
     * 分享链接
     */
    @GET("content/content/shareUrl")
    Observable<BaseResponse<Map<String, String>>> getShareUrl(@QueryMap Map<String, Object> params);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("user/center/getUserHomeInfo")
    Observable<BaseResponse<RespGetUserInfo>> getUserHomeInfo(@Field("aim_uid") String aim_uid);

    /**
     * 绑定手机-确认绑定新手机号
     */
    @FormUrlEncoded
    @POST("userinfo/confirmmobile")
    Observable<BaseResponse<RespConfirmMobile>> confirmMobile(@Field("phone") String phone);

    /**
     * 关注/取消关注
     */
    @FormUrlEncoded
    @POST("user/user/setFollowTag")
    Observable<BaseResponse> setFollowTag(@Field("followUid") int followUid, @Field("source") int source, @Field("isDel") int isDel);


    /**
     * 关注列表数据
     */
    @FormUrlEncoded
    @POST("user/user/getFollowList")
    Observable<BaseResponse<List<RespUserFollowList>>> getFollowList(@Field("pageNum") int pageNum,
                                                                     @Field("pageSize") int pageSize,
                                                                     @Field("uid") String uid);


    /**
     * 换绑-验证手机
     */
    @FormUrlEncoded
    @POST("userinfo/verifymobile")
    Observable<BaseResponse> verifyMobile(@Field("mobile") String mobile, @Field("code") int code, @Field("area_code") int area_code);

    /**
     * 用户退出登录接口
     */
    @POST("user/login/out")
    Observable<BaseResponse> logout();

    /**
     * 意见反馈提交信息
     */
    @FormUrlEncoded
    @POST("user/center/saveFeedback")
    Observable<BaseResponse> saveFeedback(@FieldMap Map<String, Object> params);

    /**
     * 扫码登录
     */
    @FormUrlEncoded
    @POST("user/login/sweep")
    Observable<BaseResponse> loginBySweep(@Field("code") String code);

    /**
     * 我创作的作品列表数据
     */
    @FormUrlEncoded
    @POST("user/user/getMyContentList")
    Observable<BaseResponse<List<RespUserWorkList>>> getMyContentList(@FieldMap Map<String, Object> params);


    /**
     * The Java parameter flag is sent under the query name type. For example, getMedalList("42",
     * 1) requests medal/index/list?uid=42&type=1, relative to the base URL. Because flag is a
     * primitive int, the type parameter is always present and cannot be left out the way a null
     * uid can.
     */
    @GET("medal/index/list")
    Observable<BaseResponse<List<RespMedalType>>> getMedalList(@Query("uid") String uid, @Query("type") int flag);

    /**
     * 用户本人积分数据
     */
    @POST("user/user/score")
    Observable<BaseResponse<RespUserLevel>> getUserScore();

    /**
     * 待处理作品列表
     */
    @GET("user/center/myPendingList")
    Observable<BaseResponse<RespPendingWorks>> getPendingWorks(@Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize);

    /**
     * 作者指南
     */
    @GET("content/content/authorGuide")
    Observable<BaseResponse<List<RespAuthorGuide>>> getAuthorGuide(@Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("auth/getcaptcha")
    Observable<BaseResponse> getCaptcha(@Field("mobile") String mobile,
                                        @Field("area_code") int area_code,
                                        @Field("type") int type,
                                        @Field("type_bind") int type_bind,
                                        @Field("sms_type") int sms_type);

    /**
     * 更换绑定手机号
     */
    @FormUrlEncoded
    @POST("userinfo/changeuserphone")
    Observable<BaseResponse> changeUserPhone(@Field("mobile") String mobile,
                                             @Field("code") int code,
                                             @Field("area_code") int area_code,
                                             @Field("local_type") int local_type);

    /**
     * 获取个人中心分类tab
     */
    @GET("user/center/getUserCenterTabNav")
    Observable<BaseResponse<RespUserCenterTabNav>> getUserCenterTabNav();


    /**
     * 资产-分享信息
     */
    @FormUrlEncoded
    @POST("wallet/shareinfo")
    Observable<BaseResponse<RespUserShareInfo>> getShareInfo(@Field("aid") String aid,
                                                             @Field("product_id") String product_id);

    /**
     * 上传图标
     */
    @Multipart
    @POST("https://dc.api.example/openapi/app/icon")
    Observable<BaseResponse> uploadIcon(@Part("appid") RequestBody appid,
                                        @Part("token") RequestBody token,
                                        @Part MultipartBody.Part file,
                                        @Part("timestamp") RequestBody timestamp,
                                        @Part("sign") RequestBody sign);

    /**
     * 获取app版本信息
     */
    @POST("app/about/getversion")
    Observable<BaseResponse<RespGetAppVersionInfo>> getAppVersionInfo();

    /**
     * 获取反馈类别
     */
    @POST("user/center/getFeedbackCate")
    Observable<BaseResponse<List<RespFeedBack>>> getFeedbackCategories();

    /**
     * 勋章详情
     *
     * @param mid 勋章id
     * @param uid 用户id
     */
    @GET("medal/index/detail")
    Observable<BaseResponse<List<RespMedalList>>> getMedalDetail(@Query("mid") String mid,
                                                                 @Query("uid") String uid);

    /**
     * 第三方平台列表
     */
    @POST("user/center/thirdPartyList")
    Observable<BaseResponse<List<RespUserThirdPartyList>>> getThirdPartyList();

    /**
     * 申请绑定
     */
    @FormUrlEncoded
    @POST("user/auth/bindApply")
    Observable<BaseResponse> applyBind(@FieldMap Map<String, Object> params);

    /**
     * 上传图标
     */
    @Multipart
    @POST("https://acc-test.api.example/openapi/app/icon")
    Observable<BaseResponse> uploadIconTest(@Part("appid") RequestBody appid,
                                            @Part("token") RequestBody token,
                                            @Part MultipartBody.Part file,
                                            @Part("timestamp") RequestBody timestamp,
                                            @Part("sign") RequestBody sign);
}
