package api;

import com.dorlenia.basebean.bean.RespRecommendFriend;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespBindFlag;
import com.dorlenia.basebean.resp.RespLoginVisitor;
import com.dorlenia.basebean.resp.RespTopicInterest;
import com.dorlenia.common.response.BaseResponse;
import com.google.gson.JsonElement;
import com.norberex.constant.app.URLPath;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 登录、注册、启动相关接口
 * <p>
 * The password logins and the code login of the account side answer {"token": ...}, which is
 * then exchanged for the app user with {@link #loginWithToken}.
 */
public interface UserApi {

    /**
     * Visitor or third-party login; params as the login screens build them (access_token,
     * account_type, union_id, code ...).
     */
    @POST(URLPath.URL_LOGIN_CREATE_VISITOR)
    @FormUrlEncoded
    Observable<BaseResponse<RespLoginVisitor>> login(@FieldMap Map<String, String> params);

    /**
     * E-mail and MD5 password (the e-mail mode of the login screen); data holds "token".
     */
    @POST(URLPath.URL_LOGIN_EMAIL_CHECK)
    @FormUrlEncoded
    Observable<BaseResponse<Map<String, String>>> loginByPassword(@Field("email") String email, @Field("password") String password);

    /**
     * Phone and MD5 password (the phone mode of the login screen); data holds "token".
     */
    @POST(URLPath.URL_LOGIN_PHONE_CHECK)
    @FormUrlEncoded
    Observable<BaseResponse<Map<String, String>>> loginByAccount(@Field("phone") String phone, @Field("password") String password);

    /**
     * Log-in as the last account (PhoneLoginActivity's last-login button): its stored token and the
     * hash (EncryptUtils) of its uid; answers the app user directly.
     */
    @POST(URLPath.URL_LOGIN_SMS_PHONE)
    @FormUrlEncoded
    Observable<BaseResponse<RespLoginVisitor>> loginBySmsCode(@Field("mobile") String mobile, @Field("code") String code);

    /**
     * Phone and SMS code on the account side; data holds "token".
     */
    @POST(URLPath.URL_LOGIN_PHONE_LOGIN)
    @FormUrlEncoded
    Observable<BaseResponse<Map<String, String>>> loginByPhoneCode(@Field("phone") String phone, @Field("code") String code);

    @POST(URLPath.URL_LOGIN_INDIRECT)
    @FormUrlEncoded
    Observable<BaseResponse<RespLoginVisitor>> loginWithToken(@Field("token") String token);

    @POST(URLPath.URL_LOGIN_SEND_CODE)
    @FormUrlEncoded
    Observable<BaseResponse<Map<String, String>>> sendSmsCode(@Field("mobile") String mobile);

    /**
     * Code for resetting the password, sent to the e-mail address.
     */
    @POST(URLPath.URL_LOGIN_SEND_EMAIL_CODE)
    @FormUrlEncoded
    Observable<BaseResponse<Map<String, String>>> sendResetCode(@Field("email") String email);

    /**
     * Code for resetting the password, sent by SMS.
     *
     * @param areaCode country calling code without "+", e.g. 86
     */
    @POST(URLPath.URL_LOGIN_FIND_SEND_CODE)
    @FormUrlEncoded
    Observable<BaseResponse<Map<String, String>>> requestVerifyCode(@Field("mobile") String phone, @Field("area_code") int areaCode, @Field("type") int type);

    /**
     * Checks the e-mail code of a password reset.
     */
    @POST(URLPath.URL_LOGIN_EMAIL_FIND)
    @FormUrlEncoded
    Observable<BaseResponse> verifyCode(@Field("email") String email, @Field("code") String code);

    /**
     * Checks the SMS code of a password reset.
     */
    @POST(URLPath.URL_LOGIN_RESET_PASSWORD)
    @FormUrlEncoded
    Observable<BaseResponse> resetPassword(@Field("phone") String phone, @Field("code") String code, @Field("area_code") String areaCode, @Field("type") int type);

    /**
     * New password (MD5) of the e-mail account whose code {@link #verifyCode} checked.
     */
    @POST(URLPath.URL_LOGIN_EMAIL_FIND)
    @FormUrlEncoded
    Observable<BaseResponse> resetPasswordByEmail(@Field("email") String email, @Field("password") String password);

    /**
     * New password (MD5) of the phone account whose code {@link #resetPassword} checked.
     */
    @POST(URLPath.URL_LOGIN_RESET_PASSWORD)
    @FormUrlEncoded
    Observable<BaseResponse> resetPasswordByPhone(@Field("phone") String phone, @Field("password") String password, @Field("area_code") String areaCode);

    /**
     * Whether the third-party account is bound to a phone.
     */
    @POST(URLPath.URL_LOGIN_AUTH_BIND_FLAG)
    @FormUrlEncoded
    Observable<BaseResponse<RespBindFlag>> checkBindFlag(@Field("account_type") String accountType, @Field("access_token") String accessToken);

    @GET(URLPath.URL_RECOMMEND_FRIEND)
    Observable<BaseResponse<List<RespRecommendFriend>>> getRecommendUsers();

    @GET(URLPath.URL_BASE_APP_INFO)
    Observable<BaseResponse<RespAppInfo>> getAppInfo();

    /**
     * Start screen (splash pages); data is an object, or empty when there is none.
     */
    @GET(URLPath.URL_LOGIN_START_SCREEN)
    Observable<BaseResponse<JsonElement>> getStartScreen(@Query("type") String type);

    @GET(URLPath.URL_LOGIN_INTERESTED)
    Observable<BaseResponse<List<RespTopicInterest>>> getInterestTopics();
}
