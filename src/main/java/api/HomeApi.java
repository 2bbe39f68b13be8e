/*
 * Singleton wrapping three requests from HomeFeedService and CommonApi. Each method fetches the
 * service from RetrofitManager on every call and composes ResponseTransformers.applySchedulers, so
 * callers only subscribe. No results are cached between calls.
 */
package api;

import com.dorlenia.basebean.resp.RespChattingSum;
import com.dorlenia.basebean.resp.RespSearchDefault;
import com.dorlenia.common.response.BaseResponse;

import cn.talletia.home.content.resp.RespRecommendShortVideo;

import java.util.List;

import app.api.CommonApi;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import io.reactivex.Observable;

/**
 * Home requests that come back on the main thread, ready to subscribe to.
 */
public class HomeApi {

    private static final HomeApi INSTANCE = new HomeApi();

    public static HomeApi getInstance() {
        return INSTANCE;
    }

    public Observable<BaseResponse<List<RespSearchDefault>>> getSearchDefault() {
        return RetrofitManager.getInstance().getService(HomeFeedService.class).getSearchDefault()
                .compose(ResponseTransformers.applySchedulers());
    }

    /**
     * The unread message counts.
     */
    public Observable<BaseResponse<RespChattingSum>> getChattingSum() {
        // Unread counts come from CommonApi rather than HomeFeedService.
        return RetrofitManager.getInstance().getService(CommonApi.class).getMessageCount()
                .compose(ResponseTransformers.applySchedulers());
    }

    /**
     * eid is passed unchanged as the "eid" query parameter.
     */
    public Observable<BaseResponse<RespRecommendShortVideo>> getRecommendShortVideo(int eid) {
        return RetrofitManager.getInstance().getService(HomeFeedService.class).getRecommendShortVideo(eid)
                .compose(ResponseTransformers.applySchedulers());
    }
}
