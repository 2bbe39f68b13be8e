package api;

import com.dorlenia.basebean.resp.RespForward;
import com.dorlenia.common.response.BaseResponse;
import com.norberex.constant.app.URLPath;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Forwarding (reposting) a content.
 */
public interface ForwardService {

    /**
     * Forwards the content cid, whose original is originId (the same id unless cid is itself a forward), with the
     * user's text.
     */
    @FormUrlEncoded
    @POST(URLPath.URL_HOME_FORWARD)
    Observable<BaseResponse<RespForward>> forward(@Field("origin_id") String originId, @Field("cid") String cid,
                                                  @Field("content") String content);
}
