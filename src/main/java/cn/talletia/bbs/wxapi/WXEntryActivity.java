/*
 * Receives callbacks from the WeChat SDK and turns them into app events or navigation. onCreate
 * hands the launching intent to the shared IWXAPI, which calls back onReq for requests coming from
 * WeChat or onResp for results of the app's own requests. A login result runs two chained HTTP
 * exchanges, requestAccessToken and then refreshToken, and reports the outcome on EventBus as a
 * Holder with code 146. A share result posts code 104, and a shown-message request is parsed by
 * routeShowMessage and routed with ARouter. The handled paths close the activity with finish()
 * once their work is done.
 */
package cn.talletia.bbs.wxapi;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import holder.Holder;

import app.support.JsonUtils;

import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.norberex.thirdlibs.login.ThirdLoginUtil;
import com.dorlenia.basebean.bean.WXMessageBean;
import com.dorlenia.basebean.resp.RespWXEntity;
import com.dorlenia.common.service.ILoginService;

import io.reactivex.disposables.Disposable;

import retrofit2.http.GET;
import retrofit2.http.Url;

import log.Logger2;

/**
 * 微信 Callback Activity
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public final String tag = "WXEntryActivity";

    /**
     * Shared API instance owned by ThirdLoginUtil; it is only read here, so it must already be
     * assigned before WeChat opens this activity.
     */
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android 8.0 (API 26) 上不指定屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // If the shared instance is null, handleIntent throws and the catch below swallows it, so
        // neither onReq nor onResp runs.
        wxApi = ThirdLoginUtil.wxApi;
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信发送请求到第三方应用时的回调
     */
    @Override
    public void onReq(BaseReq baseReq) {
        Logger2.log("WXEntryActivity", "msg:" + baseReq.getType());
        //消息分享响应
        if (baseReq.getType() == 4) {
            //跳转到指定页面
            routeShowMessage((ShowMessageFromWX.Req) baseReq);
        }
        // Closes the activity for every request type, routed or not.
        finish();
    }

    @SuppressLint("AutoDispose")
    public final void requestAccessToken(String code) {
        // The authorization code from the login response is exchanged for tokens, e.g. code abc
        // ends the query with &code=abc&grant_type=authorization_code.
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s" +
                "&grant_type=authorization_code", "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
        RetrofitManager.getInstance().getService(WxTokenApi.class)
                .fetchToken(url)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new Observer<RespWXEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RespWXEntity respWXEntity) {
                        // A response without an access token counts as failure; on success this
                        // activity stays open and the refresh token and unionid go to
                        // refreshToken, whose callbacks post the result and finish.
                        if (respWXEntity != null && respWXEntity.getAccess_token() != null) {
                            refreshToken(respWXEntity.getRefresh_token(), respWXEntity.getUnionid());
                        } else {
                            // Code 146 with a null payload is what listeners receive for any
                            // failure in this login flow, from an empty code through either HTTP
                            // exchange.
                            EventBus.getDefault().post(new Holder<>(146, null));
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        EventBus.getDefault().post(new Holder<>(146, null));
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("AutoDispose")
    public final void refreshToken(String token, String unionid) {
        // Calls the refresh endpoint with the refresh token from requestAccessToken; the entity
        // from this call, not the first one, is what gets posted.
        String url = String.format("https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=%s&grant_type" +
                "=refresh_token&refresh_token=%s", "YOUR_WECHAT_APP_ID", token);
        RetrofitManager.getInstance().getService(WxTokenApi.class).fetchToken(url)
                .compose(ResponseTransformers.applySchedulers())
                .subscribe(new Observer<RespWXEntity>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull RespWXEntity respWXEntity) {
                        if (respWXEntity != null && respWXEntity.getAccess_token() != null) {
                            // The unionid from the first exchange is copied onto this entity so
                            // listeners get it together with the refreshed tokens.
                            respWXEntity.setUnionid(unionid);
                            EventBus.getDefault().post(new Holder<>(146, respWXEntity));
                        } else {
                            // This branch posts failure but does not finish; the activity closes
                            // in onComplete once the stream ends.
                            EventBus.getDefault().post(new Holder<>(146, null));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        EventBus.getDefault().post(new Holder<>(146, null));
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        // This is the only place the login flow finishes on success. onError above
                        // posts null and closes the activity itself.
                        finish();
                    }
                });
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger2.log("WXEntryActivity", "type:" + baseResp.getType());
        // Types 1 and 2 are handled as their comments name them, 4 and 19 are only closed, and any
        // other type matches no case, so nothing is posted and the activity is not finished here.
        switch (baseResp.getType()) {
            //微信登录响应
            case 1:
                SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                // TextUtils.isEmpty treats a null code like an empty one, and either ends the flow
                // at once with the failure event.
                if (!TextUtils.isEmpty(resp.code)) {
                    requestAccessToken(resp.code);
                } else {
                    EventBus.getDefault().post(new Holder<>(146, null));
                    finish();
                }
                break;
            //微信分享
            case 2:
                // The share event is posted with the platform name "WECHAT" whatever the
                // response's error code, since errCode is not checked.
                EventBus.getDefault().post(new Holder<>(104, "WECHAT"));
                finish();
                break;
            case 4:
            case 19:
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
                finish();
                break;
        }
    }

    /**
     * 解析消息分享携带的字段
     */
    public final void routeShowMessage(ShowMessageFromWX.Req req) {
        // Nothing happens without a message or with an empty messageExt; otherwise messageExt is
        // parsed as JSON into WXMessageBean.
        if (req.message != null) {
            Logger2.log(req.message.messageExt);
            if (TextUtils.isEmpty(req.message.messageExt)) {
                return;
            }
            WXMessageBean bean = JsonUtils.fromJson(req.message.messageExt, WXMessageBean.class);
            // The fields become strings for the string-based navigation and comparisons below;
            // type holds master_type and subType holds the bean's type.
            String id = String.valueOf(bean.id);
            String subType = String.valueOf(bean.type);
            String type = String.valueOf(bean.master_type);
            String status = String.valueOf(bean.status);
            ILoginService iLoginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
            if (TextUtils.isEmpty(status)) { // 没有status跳转到详情
                iLoginService.goContentNavigation(this, type, subType, id);
            } else if (TextUtils.equals("0", type) && TextUtils.equals("35", subType) && TextUtils.equals(status, "4")) { // 抽奖跳转
                // Reached only when master_type, type and status equal "0", "35" and "4" exactly
                // as strings; the item id is passed as key_goods_id.
                ARouter.getInstance().build("/active/LotteryDrawActivity").withString("key_goods_id", id).navigation();
            } else {
                // With a state value the route depends on its shape: a JSON object with pid opens
                // the content with pid as key_personal_id, an object without pid opens nothing,
                // and any other element uses the plain content route with the bean's own getters.
                if (bean.getState() != null) {
                    JsonElement pid = bean.getState();
                    if (pid instanceof JsonObject) {
                        if (((JsonObject) pid).has("pid")) {
                            iLoginService.goContent(bean.getMaster_type(), bean.getType(), bean.getId()).withString("key_personal_id",
                                    ((JsonObject) pid).get("pid").getAsString()).navigation(this);
                        }
                    } else {
                        iLoginService.goContentNavigation(this, bean.getMaster_type(), bean.getType(), bean.getId());
                    }
                } else {
                    // 跳转到详情
                    iLoginService.goContentNavigation(this, type, subType, id);
                }
            }
        }
    }

    /**
     * 请求 Token 接口
     */
    public interface WxTokenApi {

        @GET
        Observable<RespWXEntity> fetchToken(@Url String url);
    }
}
