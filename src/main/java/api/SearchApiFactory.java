package api;

import com.dorlenia.basebean.resp.RespMulSearch;
import com.dorlenia.basebean.resp.RespSearchHistoryHot;
import com.dorlenia.common.response.BaseResponse;
import com.norberex.constant.app.URLPath;

import java.util.Map;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Search requests (hot words, the user's history, results by kind) and the follow and join calls of the result
 * lists, as requests that come back on the main thread.
 */
public class SearchApiFactory {

    /**
     * The requests.
     */
    public interface SearchApi {

        /**
         * Hot words and the user's history, of the home search (type 1) or the shop search (type 2).
         */
        @GET(URLPath.URL_BASE_SEARCH_HOT)
        Observable<BaseResponse<RespSearchHistoryHot>> getHot(@Query("type") int type);

        /**
         * Clears the user's search history.
         */
        @POST(URLPath.URL_BASE_SEARCH_CLEAN_LOG)
        Observable<BaseResponse> clearLog();

        /**
         * Users, circles and works matching the keyword; page and page_size page the works.
         */
        @GET(URLPath.URL_BASE_SEARCH_KEY)
        Observable<BaseResponse<RespMulSearch>> searchAll(@Query("keyword") String keyword, @Query("page") int page,
                                                          @Query("page_size") int pageSize);

        /**
         * Results of one kind (type 1 works, 2 users, 3 circles), page by page.
         */
        @GET(URLPath.URL_BASE_SEARCH_TYPE)
        Observable<BaseResponse<RespMulSearch.RespSearchContent>> searchWorks(@Query("keyword") String keyword,
                                                                              @Query("type") int type,
                                                                              @Query("page") int page,
                                                                              @Query("page_size") int pageSize);

        @GET(URLPath.URL_BASE_SEARCH_TYPE)
        Observable<BaseResponse<RespMulSearch.RespSearchUser>> searchUsers(@Query("keyword") String keyword,
                                                                           @Query("type") int type,
                                                                           @Query("page") int page,
                                                                           @Query("page_size") int pageSize);

        @GET(URLPath.URL_BASE_SEARCH_TYPE)
        Observable<BaseResponse<RespMulSearch.RespSearchGroupList>> searchCircles(@Query("keyword") String keyword,
                                                                                  @Query("type") int type,
                                                                                  @Query("page") int page,
                                                                                  @Query("page_size") int pageSize);

        /**
         * Joins (type 0) or leaves (type 1) a circle.
         */
        @FormUrlEncoded
        @POST(URLPath.URL_BASE_CIRCLE_JOIN)
        Observable<BaseResponse<Map<String, String>>> joinCircle(@Field("type") int type, @Field("group_id") int groupId);

        /**
         * Follows (isDel 0) or unfollows (isDel 1) a user.
         */
        @FormUrlEncoded
        @POST(URLPath.URL_BASE_USER_FOLLOW)
        Observable<BaseResponse<Map<String, String>>> follow(@Field("followUid") int followUid, @Field("source") int source,
                                                             @Field("isDel") int isDel);
    }

    private static final SearchApiFactory INSTANCE = new SearchApiFactory();

    public static SearchApiFactory getInstance() {
        return INSTANCE;
    }

    private SearchApi api() {
        return RetrofitManager.getInstance().getService(SearchApi.class);
    }

    /**
     * Clears the user's search history (the hot search screen's delete).
     */
    public Observable<BaseResponse> clearLog() {
        return api().clearLog().compose(ResponseTransformers.applySchedulers());
    }

    public Observable<BaseResponse<RespSearchHistoryHot>> getSearchHistory(int type) {
        return api().getHot(type).compose(ResponseTransformers.applySchedulers());
    }

    public Observable<BaseResponse<RespMulSearch>> searchComprehensive(String keyword, int page, int pageSize) {
        return api().searchAll(keyword, page, pageSize).compose(ResponseTransformers.applySchedulers());
    }

    public Observable<BaseResponse<RespMulSearch.RespSearchContent>> searchWorks(String keyword, int type, int page, int pageSize) {
        return api().searchWorks(keyword, type, page, pageSize).compose(ResponseTransformers.applySchedulers());
    }

    public Observable<BaseResponse<RespMulSearch.RespSearchUser>> searchUsers(String keyword, int type, int page, int pageSize) {
        return api().searchUsers(keyword, type, page, pageSize).compose(ResponseTransformers.applySchedulers());
    }

    public Observable<BaseResponse<RespMulSearch.RespSearchGroupList>> searchCircles(String keyword, int type, int page, int pageSize) {
        return api().searchCircles(keyword, type, page, pageSize).compose(ResponseTransformers.applySchedulers());
    }

    /**
     * Joins the circle when isMember is 0, else leaves it.
     */
    public Observable<BaseResponse<Map<String, String>>> joinCircle(int isMember, int groupId) {
        return api().joinCircle(isMember, groupId).compose(ResponseTransformers.applySchedulers());
    }

    /**
     * Follows the user when isFan is 0, else unfollows; source tells where the follow came from.
     */
    public Observable<BaseResponse<Map<String, String>>> follow(int uid, int source, int isFan) {
        return api().follow(uid, source, isFan).compose(ResponseTransformers.applySchedulers());
    }
}
