/*
 * Gives the user endpoints to callers through a single shared client. Each method forwards its
 * arguments to one UserApiService call and passes the resulting Observable through
 * ResponseTransformers.transform. Every request fetches the service from RetrofitManager again
 * through getService, which also overwrites the service field, so the field holds whichever
 * instance was fetched last. Some wrappers rename or merge service calls; for example,
 * getUserLevel reaches getUserScore.
 */
package app.user.api;

import io.reactivex.Observable;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import com.dorlenia.basebean.resp.RespAuthorGuide;
import com.dorlenia.basebean.resp.RespBlackUserList;
import com.dorlenia.basebean.resp.RespConfirmMobile;
import com.dorlenia.basebean.resp.RespGetAppVersionInfo;
import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.basebean.resp.RespUserContent;
import com.dorlenia.basebean.resp.RespUserCreation;
import com.dorlenia.basebean.resp.RespUserFollowList;
import com.dorlenia.basebean.resp.RespUserLevel;
import com.dorlenia.basebean.resp.RespUserWorkList;
import com.dorlenia.common.response.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;

public class UserApiClient {
    /**
     * Volatile so a thread that reads it outside the lock in getInstance never sees a partly
     * constructed client.
     */
    public static volatile UserApiClient instance;
    /**
     * Filled during construction by getService; because that method is final, a subclass cannot
     * override it and have it run against an unfinished object.
     */
    public UserApiService service = getService();

    public static UserApiClient getInstance() {
        // Double-checked: the unlocked test skips synchronization once the client exists, and the
        // second test inside the lock stops two threads that both saw null from each building an
        // instance.
        if (instance == null) {
            synchronized (UserApiClient.class) {
                if (instance == null) {
                    instance = new UserApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * 获取app版本信息
     */
    public Observable<BaseResponse<RespGetAppVersionInfo>> getAppVersionInfo() {
        // Like every wrapper here, it calls getService() rather than reading the field, so the
        // request goes through whatever RetrofitManager returns at that moment.
        return ResponseTransformers.transform(getService().getAppVersionInfo());
    }

    public Observable<BaseResponse> changeLocation(String location, String province, String city) {
        return ResponseTransformers.transform(getService().changeLocation(location, province, city));
    }

    /**
     * 更换绑定手机号
     */
    public Observable<BaseResponse> changeUserPhone(String mobile, int code, int area_code, int localType) {
        return ResponseTransformers.transform(getService().changeUserPhone(mobile, code, area_code, localType));
    }

    /**
     * 创建/获取与某用户的会话
     */
    public Observable<BaseResponse> startChatting(String another) {
        return ResponseTransformers.transform(getService().startChatting(another));
    }

    /**
     * 绑定手机-确认绑定新手机号
     */
    public Observable<BaseResponse<RespConfirmMobile>> confirmMobile(String phone) {
        return ResponseTransformers.transform(getService().confirmMobile(phone));
    }

    /**
     * 每次调用都重新获取服务实例
     */
    public final UserApiService getService() {
        // The assignment expression yields the fetched service, so one step both stores it in the
        // field and returns it.
        return service = RetrofitManager.getInstance().getService(UserApiService.class);
    }

    /**
     * 作者指南
     */
    public Observable<BaseResponse<List<RespAuthorGuide>>> getAuthorGuide(int pageNum, int pageSize) {
        return ResponseTransformers.transform(getService().getAuthorGuide(pageNum, pageSize));
    }

    /**
     * 黑名单列表
     */
    public Observable<BaseResponse<List<RespBlackUserList>>> getBlackUserList(int pageNum, int pageSize) {
        // The wrapper and service names differ: this sends pageNum and pageSize as form fields
        // through getBlackList.
        return ResponseTransformers.transform(getService().getBlackList(pageNum, pageSize));
    }

    /**
     * 获取验证码
     */
    public Observable<BaseResponse> getCaptcha(String mobile, int area_code, int type, int type_bind, int sms_type) {
        return ResponseTransformers.transform(getService().getCaptcha(mobile, area_code, type, type_bind, sms_type));
    }

    /**
     * 作品列表数据
     */
    public Observable<BaseResponse<List<RespUserWorkList>>> getMyContentList(Map<String, Object> params) {
        // Each map entry becomes one form field, so the keys must match the field names the server
        // expects.
        return ResponseTransformers.transform(getService().getMyContentList(params));
    }

    /**
     * 粉丝列表数据
     */
    public Observable<BaseResponse<List<RespUserFollowList>>> getFansList(int pageNum, int pageSize, String uid) {
        return ResponseTransformers.transform(getService().getFansList(pageNum, pageSize, uid));
    }

    /**
     * 关注列表数据
     */
    public Observable<BaseResponse<List<RespUserFollowList>>> getFollowList(int pageNum, int pageSize, String uid) {
        return ResponseTransformers.transform(getService().getFollowList(pageNum, pageSize, uid));
    }


    /**
     * 用户等级信息
     */
    public Observable<BaseResponse<RespUserLevel>> getUserLevel() {
        // Reaches the POST user/user/score endpoint through getUserScore, which takes no
        // arguments.
        return ResponseTransformers.transform(getService().getUserScore());
    }


    /**
     * 用户个人中心-创作（用户分享的数据列表）
     */
    public Observable<BaseResponse<List<RespUserContent>>> getUserInterestsData(int pageNum, int pageSize, String uid) {
        return ResponseTransformers.transform(getService().getUserInterestsData(pageNum, pageSize, uid));
    }

    /**
     * 用户个人中心-创作统计数据
     */
    public Observable<BaseResponse<RespUserCreation>> getUserStatistics() {
        return ResponseTransformers.transform(getService().getUserStatistics());
    }

    /**
     * 获取用户信息
     */
    public Observable<BaseResponse<RespGetUserInfo>> getUserHomeInfo(String aim_uid) {
        return ResponseTransformers.transform(getService().getUserHomeInfo(aim_uid));
    }

    /**
     * 获取用户信息
     */
    public Observable<BaseResponse<RespGetUserInfo>> getUserProfile(String uid) {
        // Calls the same endpoint as getUserHomeInfo, with uid sent as the aim_uid field, so both
        // methods return the same data for the same id.
        return ResponseTransformers.transform(getService().getUserHomeInfo(uid));
    }

    /**
     * 拉黑用户
     */
    public Observable<BaseResponse> blockUser(@Field("another") String another, @Field("type") int type) {
        return ResponseTransformers.transform(getService().blockUser(another, type));
    }

    /**
     * 扫码登录
     */
    public Observable<BaseResponse> loginBySweep(String code) {
        return ResponseTransformers.transform(getService().loginBySweep(code));
    }

    /**
     * 关注/取消关注
     */
    public Observable<BaseResponse> setFollowTag(int followUid, int source, int isDel) {
        // followUid is an int here, while getFansList and getFollowList take uid as a String, so
        // callers holding a String id must convert it first.
        return ResponseTransformers.transform(getService().setFollowTag(followUid, source, isDel));
    }

    /**
     * 换绑-验证手机
     */
    public Observable<BaseResponse> verifyMobile(String mobile, int code, int area_code) {
        return ResponseTransformers.transform(getService().verifyMobile(mobile, code, area_code));
    }

}
