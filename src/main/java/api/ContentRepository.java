package api;

import com.dorlenia.basebean.resp.RespReportList;
import com.dorlenia.common.response.BaseResponse;
import com.norberex.constant.app.URLPath;

import cn.talletia.home.content.resp.RespContentDetail;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Content details (posts and works, published or still under review) and reports, as requests that come back on
 * the main thread.
 */
public class ContentRepository {

    /**
     * The requests.
     */
    public interface ContentApi {

        /**
         * A published content; params cid and, optionally, follow_uid.
         */
        @GET(URLPath.URL_HOME_DYNAMIC_DETAIL)
        Observable<BaseResponse<RespContentDetail>> getDetail(@QueryMap Map<String, String> params);

        /**
         * A content that is not (yet) published, shown to its author.
         */
        @GET(URLPath.URL_HOME_WORK_FAILED_DETAIL)
        Observable<BaseResponse<RespContentDetail>> getFailedDetail(@Query("cid") String cid);

        /**
         * The report reasons.
         */
        @GET(URLPath.URL_HOME_CONTENT_REPORT_LIST)
        Observable<BaseResponse<List<RespReportList>>> getReportList();

        /**
         * Form: cate_id, notes, content_id, report_type, pics (comma separated picture addresses).
         */
        @FormUrlEncoded
        @POST(URLPath.URL_HOME_CONTENT_REPORT)
        Observable<BaseResponse> submitReport(@FieldMap Map<String, Object> params);
    }

    private static final ContentRepository INSTANCE = new ContentRepository();

    public static ContentRepository getInstance() {
        return INSTANCE;
    }

    private ContentApi api() {
        return RetrofitManager.getInstance().getService(ContentApi.class);
    }

    public Observable<BaseResponse<RespContentDetail>> getDynamicDetailWithFollow(Map<String, String> params) {
        return api().getDetail(params).compose(ResponseTransformers.applySchedulers());
    }

    /**
     * A post under review.
     */
    public Observable<BaseResponse<RespContentDetail>> getDynamicDetail(String cid) {
        return api().getFailedDetail(cid).compose(ResponseTransformers.applySchedulers());
    }

    public Observable<BaseResponse<RespContentDetail>> getWorkDetailById(int cid) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(cid));
        return api().getDetail(params).compose(ResponseTransformers.applySchedulers());
    }

    /**
     * A work under review, by the id its author's list gives.
     */
    public Observable<BaseResponse<RespContentDetail>> getWorkDetail(String eid) {
        return api().getFailedDetail(eid).compose(ResponseTransformers.applySchedulers());
    }

    public Observable<BaseResponse<List<RespReportList>>> getReportList() {
        return api().getReportList().compose(ResponseTransformers.applySchedulers());
    }

    public Observable<BaseResponse> submitReport(HashMap<String, Object> params) {
        return api().submitReport(params).compose(ResponseTransformers.applySchedulers());
    }
}
