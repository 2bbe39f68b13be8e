/*
 * Retrofit interface for the H5 editor version request. getInstance asks RetrofitManager for the
 * service on each call. The Observable comes back with no schedulers applied here, so callers
 * choose the threads.
 */
package api;

import com.dorlenia.basebean.resp.RespGetEditorVersion;
import com.dorlenia.common.response.BaseResponse;
import com.norberex.constant.app.URLPath;

import app.http2.RetrofitManager;
import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * App-level API (H5 editor package version).
 */
public interface ApiManager {

    static ApiManager getInstance() {
        return RetrofitManager.getInstance().getService(ApiManager.class);
    }

    @GET(URLPath.URL_HOME_GET_EDIT_VERSION)
    Observable<BaseResponse<RespGetEditorVersion>> getEditorVersion();
}
