/*
 * Loads two things from UserApi at startup, and the two calls don't depend on each other. The
 * start-screen call hands the view a parsed RespStartScreen, or null when the request fails or the
 * payload is not a JSON object. The app-info call shows the view nothing. Instead it stores the
 * returned RespAppInfo and many of its fields under fixed string keys in CacheHelper and
 * DataSaveUtils. Most optional fields are written only when present and non-empty, so a value
 * stored by an earlier launch stays until the server sends a new one.
 */
package com.dorlenia.login.presenter;

import app.http.HttpObserver;
import app.http2.ResponseTransformers;
import app.http2.RetrofitManager;
import app.presenter.SplashPresenter2;
import app.support.JsonUtils;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.norberex.basecore.base.BasePresenter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespImgZip;
import com.dorlenia.basebean.resp.RespStartScreen;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.login.contracts.SplashContracts;

import org.jetbrains.annotations.NotNull;

import cache.CacheHelper;
import api.UserApi;

public class SplashPresenter extends BasePresenter<SplashContracts.IView> implements SplashPresenter2 {

    @Override
    public void loadStartScreen(String type) {
        RetrofitManager.getInstance().getService(UserApi.class).getStartScreen(type)
                .compose(ResponseTransformers.applySchedulers())
                .as(bindToLifecycle())
                .subscribe(new HttpObserver<BaseResponse<JsonElement>>() {
                    @Override
                    public void onFail(BaseResponse response) {
                        super.onFail(response);
                        // The view may have detached during the request, so nothing is shown then.
                        if (getView() == null) return;
                        // A failure reaches the view as null, the same value a non-object payload
                        // gives.
                        getView().showStartScreen(null);
                    }

                    @Override
                    public void onSuccess(@NotNull BaseResponse<JsonElement> jsonElementBaseResponse) {
                        if (getView() == null) return;
                        // When data is null the view gets no callback at all, unlike the failure
                        // and non-object cases.
                        if (jsonElementBaseResponse.getData() != null) {
                            // Only a JSON object is parsed. An array or primitive payload, such as
                            // [], makes showStartScreen(null).
                            if (jsonElementBaseResponse.getData().isJsonObject()) {
                                // The element is turned back into a JSON string so JsonUtils can
                                // map it to RespStartScreen.
                                RespStartScreen screen = JsonUtils.fromJson(jsonElementBaseResponse.getData().toString(), RespStartScreen.class);
                                getView().showStartScreen(screen);
                            } else {
                                getView().showStartScreen(null);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadAppInfo() {
        UserApi service = RetrofitManager.getInstance().getService(UserApi.class);
        // No onFail is overridden, so a failed request falls back to HttpObserver's default
        // handling and leaves every stored value from before in place.
        service.getAppInfo().compose(ResponseTransformers.applySchedulers()).as(bindToLifecycle()).subscribe(new HttpObserver<BaseResponse<RespAppInfo>>() {
            @Override
            public void onSuccess(@NotNull BaseResponse<RespAppInfo> respAppInfoBaseResponse) {
                if (respAppInfoBaseResponse.getData() != null) {
                    RespAppInfo data = respAppInfoBaseResponse.getData();
                    if (data == null) return;
                    // The whole object is kept twice: in CacheHelper, and as an object in
                    // DataSaveUtils under a different key.
                    CacheHelper.getInstance().put("key_preferences_app_info", data);
                    // The mourning-mode flag, the image-compression switch and the privacy
                    // agreement that follow are written with no null or empty check, unlike most
                    // later fields.
                    DataSaveUtils.getInstance().
                            putObject("key_preferences_sp_app_info", data);


                    //默哀模式
                    DataSaveUtils.getInstance().put("key_open_mourning_mode", data.getShadow_mode());
                    //图片压缩开关
                    ImageLoaderHelper.setImgZipSwitch(data.getImg_zip_switch());
                    //隐私协议
                    DataSaveUtils.getInstance().put("key_app_policy_agreement", data.getPrivacyAgreement());
                    // Both default hint texts come from the nested txt object and are skipped
                    // together when it is absent.
                    if (data.getTxt() != null) {
                        //发布动态默认语
                        DataSaveUtils.getInstance().put("key_preferences_edit_dynamic_hint", data.getTxt().getFeed_tips());
                        //点评的默认语
                        DataSaveUtils.getInstance().put("key_preferences_edit_review_hint", data.getTxt().getComparison_tips());

                    }
                    //存入H5邀请好友Url
                    if (!TextUtils.isEmpty(data.getH5InviteUrl())) {
                        // An empty invite URL is skipped, so it never overwrites a URL stored
                        // earlier.
                        DataSaveUtils.getInstance().put("key_preferences_h5_invite_url", data.getH5InviteUrl());
                    }
                    //存入积分入口
                    if (data.getPoints() != null && !TextUtils.isEmpty(data.getPoints().getOther())) {
                        // The guard checks only getOther, so the action type is stored even if it
                        // is empty. For example, other "x" with an empty action type stores both.
                        DataSaveUtils.getInstance().put("key_preferences_point_action", data.getPoints().getActionType());
                        DataSaveUtils.getInstance().put("key_preferences_point_other", data.getPoints().getOther());
                    }
                    //存入多方登陆配置
                    if (data.getLogin_switch() != null) {
                        // The three third-party login flags are written together, whatever their
                        // values, whenever login_switch is present.
                        DataSaveUtils.getInstance().put("key_show_weibo_login", data.getLogin_switch().getWeibo());
                        DataSaveUtils.getInstance().put("key_show_qq_login", data.getLogin_switch().getQq());
                        DataSaveUtils.getInstance().put("key_show_weixin_login", data.getLogin_switch().getWeixin());
                    }

                    //注销URL
                    if (!TextUtils.isEmpty(data.getLoginOutUrl())) {
                        DataSaveUtils.getInstance().put("key_preferences_h5_logout_url", data.getLoginOutUrl());
                    }
                    //首页弹屏
                    if (data.getPopup() != null && data.getPopup().getHome() != null) {
                        // The switch and the time are stored on their own. For example, a switch
                        // of "1" with an empty time updates only the switch key.
                        if (!TextUtils.isEmpty(data.getPopup().getHome().getIs_switch())) {
                            DataSaveUtils.getInstance().put("key_preferences_home_notification", data.getPopup().getHome().getIs_switch());
                        }
                        if (!TextUtils.isEmpty(data.getPopup().getHome().getTime())) {
                            DataSaveUtils.getInstance().put("key_preferences_home_notification_time", data.getPopup().getHome().getTime());
                        }
                    }
                    //活动页弹屏
                    if (data.getPopup() != null && data.getPopup().getActivity() != null) {
                        // This works like the home popup, but for the activity-page popup keys.
                        if (!TextUtils.isEmpty(data.getPopup().getActivity().getIs_switch())) {
                            DataSaveUtils.getInstance().put("key_preferences_active_notification", data.getPopup().getActivity().getIs_switch());
                        }
                        if (!TextUtils.isEmpty(data.getPopup().getActivity().getTime())) {
                            DataSaveUtils.getInstance().put("key_preferences_active_notification_time", data.getPopup().getActivity().getTime());
                        }
                    }
                    //图片压缩的尺寸
                    if (data.getImg_zip() != null) {
                        // The big and small compression sizes are kept as strings, and each is
                        // stored only if it is non-empty.
                        RespImgZip respImgZip = data.getImg_zip();
                        if (!TextUtils.isEmpty(respImgZip.getBig())) {
                            DataSaveUtils.getInstance().put("key_big_picture_size", respImgZip.getBig());
                        }
                        if (!TextUtils.isEmpty(respImgZip.getSmall())) {
                            DataSaveUtils.getInstance().put("key_small_picture_size", respImgZip.getSmall());
                        }
                    }

                    //内容分享覆盖图片
                    if (!TextUtils.isEmpty(data.getShare_img())) {
                        // An empty share image is skipped, so any cover stored earlier stays in
                        // use.
                        DataSaveUtils.getInstance().put("key_share_content_cover", data.getShare_img());
                    }
                }
            }
        });
    }
}
