package api;

import com.dorlenia.basebean.resp.RespDiscovery;
import com.dorlenia.basebean.resp.RespDiscoveryTab;
import com.dorlenia.basebean.resp.RespTopicList;
import com.dorlenia.basebean.resp.RespTopicUserData;
import com.dorlenia.common.response.BaseResponse;
import com.norberex.constant.app.URLPath;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 圈子接口: circle lists, join and leave, members and the discovery page.
 */
public interface CircleApi {

    /**
     * Joins (type 0) or leaves (type 1) a circle.
     */
    @POST(URLPath.URL_BASE_CIRCLE_JOIN)
    @FormUrlEncoded
    Observable<BaseResponse> joinCircle(@Field("type") int type, @Field("group_id") int groupId);

    /**
     * Circles of a category (type; -1 is the user's own, with attr_type 1 joined or 2 managed), paged after
     * last_id.
     */
    @GET(URLPath.URL_CIRCLE_ALL_LIST)
    Observable<BaseResponse<RespTopicList>> requestTopicList(@Query("type") int type, @Query("attr_type") int attrType,
                                                             @Query("last_id") int lastId, @Query("page") int page,
                                                             @Query("page_size") int pageSize);

    /**
     * Follows (isDel 0) or unfollows (isDel 1) a user; source tells where the follow came from.
     */
    @POST(URLPath.URL_BASE_USER_FOLLOW)
    @FormUrlEncoded
    Observable<BaseResponse<Map<String, String>>> updateMemberRole(@Field("followUid") int followUid,
                                                                   @Field("source") int source,
                                                                   @Field("isDel") int isDel);

    /**
     * Members of a circle, one page.
     */
    @GET(URLPath.URL_CIRCLE_CIRCLE_MEMBER_LIST)
    Observable<BaseResponse<RespTopicUserData>> getMemberData(@Query("group_id") int groupId, @Query("page") int page,
                                                              @Query("page_size") int pageSize);

    /**
     * Discovery page: banners.
     */
    @GET(URLPath.URL_CIRCLE_DISCOVERY_INFO)
    Observable<BaseResponse<RespDiscovery>> getDiscovery();

    /**
     * The user's channels and the recommended ones.
     */
    @GET(URLPath.URL_CIRCLE_DISCOVERY_TAB)
    Observable<BaseResponse<RespDiscoveryTab>> getDiscoveryTabs();
}
