package api;

import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespArticle;
import com.dorlenia.basebean.resp.RespFeedRecommend;
import com.dorlenia.basebean.resp.RespFocusFlow;
import com.dorlenia.basebean.resp.RespGroupDiscovery;
import com.dorlenia.basebean.resp.RespPendingDynamicList;
import com.dorlenia.basebean.resp.RespReviewTab;
import com.dorlenia.basebean.resp.RespSearchDefault;
import com.dorlenia.basebean.resp.RespTabContent;
import com.dorlenia.basebean.resp.RespTabsBean;
import com.dorlenia.common.response.BaseResponse;
import com.norberex.constant.app.URLPath;

import cn.talletia.home.content.resp.RespRecommendShortVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Requests of the home feed, its tabs and the discover pages.
 */
public interface HomeFeedService {

    /**
     * A feed page (follow, circle or channel feed, chosen by the "type" parameter).
     */
    @GET(URLPath.URL_HOME_CONTENT_FOLLOW)
    Observable<BaseResponse<ArrayList<RespFocusFlow>>> getFocusFlow(@QueryMap Map<String, Object> params);

    /**
     * A page of the recommend feed.
     */
    @GET(URLPath.URL_HOME_CONTENT)
    Observable<BaseResponse<ArrayList<RespFocusFlow>>> getMoreFocusFlow(@QueryMap Map<String, Object> params);

    /**
     * The user's own posts still under review.
     */
    @GET(URLPath.URL_PENDING_DYNAMIC)
    Observable<BaseResponse<RespPendingDynamicList>> getPendingDynamicList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * A featured work's detail and the posts related to it.
     */
    @GET(URLPath.URL_HOME_RECOMMEND_ARTICLE)
    Observable<BaseResponse<RespArticle>> getArticleList(@QueryMap Map<String, Object> params);

    /**
     * The server tabs of the home screen.
     */
    @GET(URLPath.URL_DISCOVERY_RECOMMEND_TABS)
    Observable<BaseResponse<List<RespTabsBean>>> getTabs();

    /**
     * The review tabs of a product.
     */
    @GET(URLPath.URL_HOME_PRODUCT_TAB)
    Observable<BaseResponse<ArrayList<RespReviewTab>>> getReviewTabs(@Query("product_id") String productId);

    @GET(URLPath.URL_BASE_APP_INFO)
    Observable<BaseResponse<RespAppInfo>> getAppInfo();

    /**
     * Banner, circle strip and title of the circle page.
     */
    @GET(URLPath.URL_CIRCLE_MAIN_BANNER)
    Observable<BaseResponse<RespGroupDiscovery>> getGroupDiscovery();

    /**
     * A page of items recommended after a content ("cid").
     */
    @GET(URLPath.URL_HOME_RECOMMEND)
    Observable<BaseResponse<ArrayList<RespFeedRecommend>>> getFeedRecommendList(@QueryMap Map<String, Object> params);

    /**
     * A page of the discover list of one tab.
     */
    @GET(URLPath.URL_CONTENTCP_TAB_CONTENT)
    Observable<BaseResponse<List<RespTabContent>>> getTabContent(@Query("tab_id") int tabId, @Query("page") int page);

    @GET(URLPath.URL_BASE_SEARCH_DEFAULT)
    Observable<BaseResponse<List<RespSearchDefault>>> getSearchDefault();

    /**
     * Short videos from an eid on.
     */
    @GET(URLPath.URL_OPT_HOME_RECOMMEND)
    Observable<BaseResponse<RespRecommendShortVideo>> getRecommendShortVideo(@Query("eid") int eid);
}
