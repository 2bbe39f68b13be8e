package app.topic;

import io.reactivex.Observable;

import com.norberex.reuse.share.bean.RespPerson;
import com.dorlenia.basebean.resp.RespContentAddTopic;
import com.dorlenia.basebean.resp.RespGetHotAct;
import com.dorlenia.basebean.resp.RespGetTopicType;
import com.dorlenia.basebean.resp.RespGroupColumn;
import com.dorlenia.basebean.resp.RespHasOriginal;
import com.dorlenia.basebean.resp.RespProductTopic;
import com.dorlenia.basebean.resp.RespSearchTopic;
import com.dorlenia.basebean.resp.RespSubmit;
import com.dorlenia.basebean.resp.RespThirdLink;
import com.dorlenia.basebean.resp.RespVoteSet;
import com.dorlenia.basebean.resp.RespCategoryList;
import com.dorlenia.basebean.resp.RespTopicBase;
import com.dorlenia.basebean.resp.RespTopicList;
import com.dorlenia.basebean.resp.RespTopicProclamation;
import com.dorlenia.basebean.resp.RespTopicUser;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.topic.bean.RespShopTopicInfo;
import com.norberex.constant.app.URLPath;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 话题接口
 */
public interface TopicApi{
    /**
     * 检查登录状态
     */
    @POST("content/pcContent/loginStatus")
    Observable<BaseResponse<RespThirdLink>> checkLoginStatus();

    /**
     * 检查是否原创声明
     */
    @POST("user/user/hasoriginal")
    Observable<BaseResponse<RespHasOriginal>> checkHasOriginal();

    /**
     * 添加话题
     *
     * @param topic_title 标题
     */
    @FormUrlEncoded
    @POST("content/topic/add")
    Observable<BaseResponse<RespContentAddTopic>> addTopic(@Field("title") String topic_title);

    /**
     * 获取话题分类
     */
    @POST("content/content/gettopictype")
    Observable<BaseResponse<List<RespGetTopicType>>> getTopicTypes();

    /**
     * 获取商品话题
     *
     * @param product_ids 传入商品号ID
     */
    @FormUrlEncoded
    @POST("topic/getdynamictopic")
    Observable<BaseResponse<RespProductTopic>> getProductTopic(@Field("product_id")String product_ids);

    /**
     * 获取投票设置
     */
    @POST("content/vote/settings")
    Observable<BaseResponse<RespVoteSet>> getVoteSettings();

    /**
     * 提交发布
     *
     * @param body 传入所有信息
     */
    @POST("content/publish/submit")
    Observable<BaseResponse<RespSubmit>> submitPublish(@Body FormBody body);

    /**
     * 搜索话题
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("content/content/searchtopic")
    Observable<BaseResponse<RespSearchTopic>> searchTopic(@FieldMap Map<String, Object> params);

    /**
     * 获取话题栏目信息
     *
     * @param topic_id 参数
     * @param type 参数
     */
    @GET("topic/topic/column")
    Observable<BaseResponse<RespGroupColumn>> getTopicColumn(@Query("topic_id") String topic_id, @Query("type") int type);

    /**
     * 获取热门活动
     */
    @POST("topic/topic/getHotAct")
    Observable<BaseResponse<List<RespGetHotAct>>> getHotActivities();

    /**
     * 获取可发起聊天的好友信息
     *
     * @param keyword 关键词
     * @param page 页码
     * @param pageSize 每页数量
     */
    @GET("message/message/getChatFirend")
    Observable<BaseResponse<List<RespPerson>>> getChatFriends(@Query("keyword") String keyword,
                                                       @Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    /**
     * 搜索圈子
     */
    @GET(URLPath.URL_CIRCLE_SEARCH)
    Observable<BaseResponse<RespTopicList>> searchTopics(@Query("keyword") String keyword, @Query("page") int page,
                                                         @Query("page_size") int pageSize);

    /**
     * 圈子分类
     */
    @GET(URLPath.URL_CIRCLE_TYPE_LIST)
    Observable<BaseResponse<List<RespCategoryList>>> getCategories();

    /**
     * 加入(type 0)或退出(type 1)圈子
     */
    @FormUrlEncoded
    @POST(URLPath.URL_BASE_CIRCLE_JOIN)
    Observable<BaseResponse> joinTopic(@Field("type") int type, @Field("group_id") String groupId);

    /**
     * 圈子置顶公告
     */
    @GET(URLPath.URL_CIRCLE_TOPIC_TOP)
    Observable<BaseResponse<List<RespTopicProclamation>>> getProclamations(@Query("group_id") String groupId);

    /**
     * 圈子详情
     */
    @GET(URLPath.URL_CIRCLE_TOPIC_FOCUS_INFO)
    Observable<BaseResponse<RespShopTopicInfo>> getTopicDetails(@Query("group_id") String groupId);

    /**
     * 圈子基础信息与管理员
     */
    @GET(URLPath.URL_CIRCLE_TOPIC_BASE)
    Observable<BaseResponse<RespTopicBase>> getTopicBase(@Query("group_id") String groupId);

    /**
     * 圈子活跃用户
     */
    @GET(URLPath.URL_CIRCLE_TOPIC_USER)
    Observable<BaseResponse<RespTopicUser>> getTopicUsers(@Query("group_id") String groupId, @Query("page") int page,
                                                          @Query("page_size") int pageSize);

    /**
     * 关注(isDel 0)用户
     */
    @FormUrlEncoded
    @POST(URLPath.URL_BASE_USER_FOLLOW)
    Observable<BaseResponse<Map<String, String>>> setManagerRole(@Field("followUid") int followUid, @Field("source") int source,
                                                                @Field("isDel") int isDel);
}
