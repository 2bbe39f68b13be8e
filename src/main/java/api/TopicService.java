package api;

import com.dorlenia.basebean.resp.RespDiscoveryTab;
import com.dorlenia.basebean.resp.RespTopicRuleBean;
import com.dorlenia.common.response.BaseResponse;
import com.norberex.constant.app.URLPath;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 圈子规则与频道接口.
 */
public interface TopicService {

    /**
     * The rule text for circle members.
     */
    @GET(URLPath.URL_CIRCLE_TOPIC_USER_RULE)
    Observable<BaseResponse<RespTopicRuleBean>> getTopicRule();

    /**
     * The user's channels and the recommended ones.
     */
    @GET(URLPath.URL_CIRCLE_DISCOVERY_TAB)
    Observable<BaseResponse<RespDiscoveryTab>> getDiscoveryTabs();

    /**
     * Saves the user's channels in their order, ids joined by ",".
     */
    @POST(URLPath.URL_CIRCLE_ADD_CHANNEL)
    @FormUrlEncoded
    Observable<BaseResponse> updateUserChannels(@Field("channel_ids") String channelIds);
}
