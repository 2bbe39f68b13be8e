/*
 * Lists the account's linked third-party sign-ins and changes them, and gives the phone and logout
 * rows to the ZTEAuthUtil account helper. initData asks the presenter for the link list, and
 * showThirdPartyList stores each entry in thirdPartyInfos and paints its row. A tap on a linked
 * row starts the platform's sign-in through startThirdLogin. The token comes back through
 * loginCallback for "SINA" and "QQ", or through the event bus (onEvent) for "WECHAT", and then
 * goes to submitThirdBinding. showBindResult then updates the stored flag and the row text, so the
 * next tap picks bind or unbind correctly.
 */
package com.dorlenia.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.norberex.basecore.constants.BaseApplication;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.thirdlibs.login.ThirdLoginBean;
import com.norberex.thirdlibs.login.ThirdLoginUtil;
import com.dorlenia.basebean.resp.RespUserThirdPartyList;
import com.dorlenia.basebean.resp.RespWXEntity;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.AccountSecurityContract;
import com.dorlenia.user.databinding.ActivityAccountSecurityBinding;
import com.dorlenia.user.presenter.AccountSecurityPresenter;
import com.talletia.account.ZTEAuthUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import holder.Holder;

import resource.ResourceUtils;

import log.Logger2;

import cache.CacheHelper;

import app.http2.RetrofitManager;

/**
 * Registered under this route path so other modules can open it through ARouter, and it acts as
 * the MVP view for AccountSecurityPresenter.
 */
@Route(path = "/user/AccountSecurityActivity")
public class AccountSecurityActivity extends BaseBindingActivity<ActivityAccountSecurityBinding, AccountSecurityContract.IView, AccountSecurityPresenter> implements AccountSecurityContract.IView {

  /**
   * Rebuilt on every submitThirdBinding call and handed to the presenter; it holds only the latest
   * request.
   */
  public Map<String, Object> bindParams;
  /**
   * Stays null until showThirdPartyList runs, and the three platform click handlers do nothing
   * while it is null; keys are "mobile", "WECHAT", "QQ" and "SINA".
   */
  public Map<String, RespUserThirdPartyList> thirdPartyInfos;
  /**
   * Kept from the last "SINA" sign-in so onActivityResult can pass the returned result back to the
   * Weibo SDK.
   */
  public IWBAPI weiboApi;
  /**
   * Created in initView and used by the phone and logout rows and by onActivityResult; onDestroy
   * unbinds and releases it.
   */
  public ZTEAuthUtil zteAuthUtil;

    @Override
    public ActivityAccountSecurityBinding createContentBinding() {
        return ActivityAccountSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
  public boolean isEventBusEnabled() {
    return true;
  }

  @Override
  @SuppressLint("AutoDispose")
  public void initListener() {
    super.initListener();

        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // cannot start two sign-ins; bindLifecycle ends the subscription with the screen.
        RxView.clicks(binding.tilAccountSecurityWeixin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Taps made before the link list has loaded are ignored.
                        if (thirdPartyInfos != null) {
                            if (!ThirdLoginUtil.getWxApi(activity).isWXAppInstalled()) {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_wechat));
                                return;
                            }
                            // The stored flag decides the path: 0 starts a bind, any other value
                            // opens the unbind confirmation.
                            handleThirdPartyClick("WECHAT", thirdPartyInfos.get("WECHAT").getFlag());
                        }

                    }
                });

        RxView.clicks(binding.tilAccountSecurityWeibo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (thirdPartyInfos != null) {
                            if (!ThirdLoginUtil.getIwbapi(activity).isWBAppInstalled()) {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_weibo));
                                return;
                            }
                            handleThirdPartyClick("SINA", thirdPartyInfos.get("SINA").getFlag());
                        }


                    }
                });

        RxView.clicks(binding.tilAccountSecurityQq)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same checks as the other rows: without the app installed it shows a
                        // toast; otherwise the stored "QQ" flag is passed on.
                        if (thirdPartyInfos != null && !ThirdLoginUtil.getTencent(activity).isQQInstalled(activity)) {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.not_install_qq));
                        } else if (thirdPartyInfos != null) {
                            handleThirdPartyClick("QQ", thirdPartyInfos.get("QQ").getFlag());
                        }


                    }
                });

        RxView.clicks(binding.tilAccountSecurityPhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only when Build.MANUFACTURER equals the checked literal does the tap
                        // open the system account manager, and only if that account is signed in;
                        // on any other device it shows a toast pointing to system settings.
                        if (TextUtils.equals("ZTE", Build.MANUFACTURER)) {
                            boolean accountOn = zteAuthUtil.isAccountOn(activity);
                            if (accountOn) {
                                zteAuthUtil.startAccountManagerActivity(activity);
                            } else {
                                ToastUtils.showShort(ResourceUtils.getString(R.string.system_account_not_login));
                            }
                        } else {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.go_system_account_setting));
                        }
                    }
                });

        RxView.clicks(binding.tilAccountSecurityLogout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // No manufacturer check here, because initView shows this row only on
                        // matching devices.
                        boolean accountOn = zteAuthUtil.isAccountOn(activity);
                        if (accountOn) {
                            zteAuthUtil.startAccountManagerActivity(activity);
                        } else {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.system_account_no_login));
                        }
                    }
                });
    }

  @Override
  public void initToolbar() {
    super.initToolbar();
    setTitleSubject(ResourceUtils.getString(R.string.accounts_and_security));
  }

  @Override
  public void initView() {
    super.initView();

        // The switches are stored as strings and default to "0"; a row is visible only when its
        // switch is exactly "1".
        String weiboSwitch = DataSaveUtils.getInstance().getStringOrDefault("key_show_weibo_login", "0");
        String qqSwitch = DataSaveUtils.getInstance().getStringOrDefault("key_show_qq_login", "0");
        String weixinSwitch = DataSaveUtils.getInstance().getStringOrDefault("key_show_weixin_login", "0");
        binding.tilAccountSecurityWeixin.setVisibility(TextUtils.equals(weixinSwitch, "1") ? View.VISIBLE : View.GONE);
        binding.tilAccountSecurityWeibo.setVisibility(TextUtils.equals(weiboSwitch, "1") ? View.VISIBLE : View.GONE);
        binding.tilAccountSecurityQq.setVisibility(TextUtils.equals(qqSwitch, "1") ? View.VISIBLE : View.GONE);

        binding.tilAccountSecurityLogout.setVisibility(TextUtils.equals("ZTE", Build.MANUFACTURER) ? View.VISIBLE : View.GONE);

        // Reused if it already exists, so repeated initView calls do not create a second helper.
        if (zteAuthUtil == null) {
            // Debug builds choose one app key and release builds the other.
            String zteAppKey = Logger2.isDebug() ? "YOUR_ZTE_APP_KEY_DEBUG" : "YOUR_ZTE_APP_KEY";
            zteAuthUtil = new ZTEAuthUtil(zteAppKey, activity);
        }
        zteAuthUtil.startService(activity);

    }

    /**
     * Only events whose id is 146 are handled, and their payload must be a RespWXEntity.
     */
    @Subscribe
  public void onEvent(Holder event) {
    // 微信授权回调
    if (event.getEventId() == 146) {
      // The "WECHAT" sign-in passes no callback, so this event is its only way back; without an
      // access token it just closes the loading shown by startThirdLogin.
      RespWXEntity respWXEntity = (RespWXEntity) event.getPayload();
      if (respWXEntity == null || TextUtils.isEmpty(respWXEntity.getAccess_token())) {
        hideLoading();
      } else {
        submitThirdBinding("WECHAT", respWXEntity.getUnionid(), respWXEntity.getAccess_token());
      }
    }
  }

  @Override
  public void initData() {
    super.initData();
    // The list arrives later in showThirdPartyList.
    getPresenter().loadThirdPartyList();
  }

    @Override
    public void showThirdPartyList(List<RespUserThirdPartyList> respUserThirdPartyList) {
        // The map is created once and reused; each entry overwrites the one with the same key, and
        // entries whose sub is not one of the four known values are skipped. A flag of 1 shows the
        // bound text in c4 and anything else shows the unbound text in c1; for example, flag 0
        // gives unbound in c1.
        if (thirdPartyInfos == null) {
            thirdPartyInfos = new HashMap<>();
        }
        for (RespUserThirdPartyList info : respUserThirdPartyList) {
            if (TextUtils.equals(info.getSub(), "mobile")) {
                // Stored for completeness; the phone row's click handler does not read this entry.
                thirdPartyInfos.put("mobile", info);
                binding.tilAccountSecurityPhone.setRight_text(ResourceUtils.getString(info.getFlag() == 1 ? R.string.bound : R.string.unbound)
                        , ResourceUtils.getColor(info.getFlag() == 1 ? R.color.c4 : R.color.c1));
            } else if (TextUtils.equals(info.getSub(), "WECHAT")) {
                thirdPartyInfos.put("WECHAT", info);
                binding.tilAccountSecurityWeixin.setRight_text(ResourceUtils.getString(info.getFlag() == 1 ? R.string.bound : R.string.unbound)
                        , ResourceUtils.getColor(info.getFlag() == 1 ? R.color.c4 : R.color.c1));
            } else if (TextUtils.equals(info.getSub(), "QQ")) {
                thirdPartyInfos.put("QQ", info);
                binding.tilAccountSecurityQq.setRight_text(ResourceUtils.getString(info.getFlag() == 1 ? R.string.bound : R.string.unbound)
                        , ResourceUtils.getColor(info.getFlag() == 1 ? R.color.c4 : R.color.c1));
            } else if (TextUtils.equals(info.getSub(), "SINA")) {
                thirdPartyInfos.put("SINA", info);
                binding.tilAccountSecurityWeibo.setRight_text(ResourceUtils.getString(info.getFlag() == 1 ? R.string.bound : R.string.unbound)
                        , ResourceUtils.getColor(info.getFlag() == 1 ? R.color.c4 : R.color.c1));
            }
        }
    }

  @Override
  public AccountSecurityContract.IView getMvpView() {
    return this;
  }

  @Override
  public AccountSecurityPresenter createPresenter() {
    return new AccountSecurityPresenter();
  }

  // 处理第三方条目点击事件
  public final void handleThirdPartyClick(String platformType, int flag) {
    // Unbinding also goes through startThirdLogin: the user signs in again, and submitThirdBinding
    // sees the stored flag of 1 and sends type 2.
    if (flag == 0) { // 绑定
      startThirdLogin(platformType);
    } else {// 解绑
      // For any other platform type the name stays empty in the dialog text.
      String platformName = "";
      if (TextUtils.equals(platformType, "WECHAT")) {
        platformName = ResourceUtils.getString(R.string.wechat);
      } else if (TextUtils.equals(platformType, "SINA")) {
        platformName = ResourceUtils.getString(R.string.weibo);
      } else if (TextUtils.equals(platformType, "QQ")) {
        platformName = "QQ";
      }
      TwoOptionDialog dialog = new TwoOptionDialog(activity);
      // The first listener (cancel) only dismisses; the second (confirm) starts the sign-in and
      // then dismisses.
      dialog.showDialog(ResourceUtils.getString(R.string.third_unbind_tips, platformName), v -> dialog.dismiss(), ResourceUtils.getString(R.string.common_cancel), v -> {
        startThirdLogin(platformType);
        dialog.dismiss();
      }, ResourceUtils.getString(R.string.common_sure),
        ResourceUtils.getString(R.string.third_unbind_tips_second, platformName));
    }
  }

    /**
     * Handles the bind and unbind result. Code 1 means bound and any other value means unbound.
     */
    @Override
    public void showBindResult(int code, String platform) {
        // Closes the loading that startThirdLogin opened before the sign-in.
        hideLoading();
        ToastUtils.showShort(ResourceUtils.getString(code == 1 ? R.string.bind_successfully : R.string.unbind_successfully));
        // Each branch saves the new flag so the next tap chooses correctly; for example, code 1
        // for "SINA" stores flag 1, so the next tap on that row opens the unbind dialog.
        if (TextUtils.equals(platform, "SINA")) {
            binding.tilAccountSecurityWeibo.setRight_text(ResourceUtils.getString(code == 1 ? R.string.bound : R.string.unbound)
                    , ResourceUtils.getColor(code == 1 ? R.color.c4 : R.color.c1));
            // The entry is changed in place, and the put stores the same object again under its
            // key.
            RespUserThirdPartyList respUserThirdPartyList = thirdPartyInfos.get("SINA");
            respUserThirdPartyList.setFlag(code == 1 ? 1 : 0);
            thirdPartyInfos.put("SINA", respUserThirdPartyList);
        } else if (TextUtils.equals(platform, "QQ")) {
            RespUserThirdPartyList respUserThirdPartyList = thirdPartyInfos.get("QQ");
            respUserThirdPartyList.setFlag(code == 1 ? 1 : 0);
            thirdPartyInfos.put("QQ", respUserThirdPartyList);
            binding.tilAccountSecurityQq.setRight_text(ResourceUtils.getString(code == 1 ? R.string.bound : R.string.unbound)
                    , ResourceUtils.getColor(code == 1 ? R.color.c4 : R.color.c1));
        } else if (TextUtils.equals(platform, "WECHAT")) {
            RespUserThirdPartyList respUserThirdPartyList = thirdPartyInfos.get("WECHAT");
            respUserThirdPartyList.setFlag(code == 1 ? 1 : 0);
            thirdPartyInfos.put("WECHAT", respUserThirdPartyList);
            binding.tilAccountSecurityWeixin.setRight_text(ResourceUtils.getString(code == 1 ? R.string.bound : R.string.unbound)
                    , ResourceUtils.getColor(code == 1 ? R.color.c4 : R.color.c1));
        }
    }

    @Override
    public void showDialog(String picUrl, String layerTip) {
        super.showDialog(picUrl, layerTip);
        // Closes any pending loading after the base dialog opens, and shows a non-empty picUrl as
        // a toast.
        hideLoading();
        if (!TextUtils.isEmpty(picUrl)) {
            ToastUtils.showShort(picUrl);
        }
    }

    public final void submitThirdBinding(String thirdType, String unionid, String token) {
        // Type is the opposite of the current state: flag 1 (bound) gives type 2, any other flag
        // gives type 1. For example, an unlinked "QQ" with flag 0 sends type 1.
        int flag = thirdPartyInfos.get(thirdType).getFlag();
        int type = flag == 1 ? 2 : 1;

        bindParams = new HashMap<>();
        bindParams.put("union_id", unionid);
        bindParams.put("account_type", thirdType);
        bindParams.put("access_token", token);
        bindParams.put("type", type);
        // The type goes in the map and is also passed on its own to the presenter.
        getPresenter().bindAccount(bindParams, type);
    }

    /**
     * Shared by the "SINA" and "QQ" sign-ins; the type the callback reports is used to look up the
     * stored flag.
     */
    public ThirdLoginUtil.Callback loginCallback = new ThirdLoginUtil.Callback() {

        @Override
        public void onSuccess(String type, ThirdLoginBean thirdLoginBean) {
            submitThirdBinding(type, thirdLoginBean.unionId, thirdLoginBean.token);

        }

        @Override
        public void onCancel() {
            hideLoading();
        }

        @Override
        public void onFailed(String type, String error) {
            hideLoading();
        }
    };

  public final void startThirdLogin(String type) {
    // Every outcome must close this loading: onCancel, onFailed, showBindResult, or onEvent when
    // no token arrives.
    showLoading(ResourceUtils.getString(R.string.binding));
    if (TextUtils.equals("SINA", type)) {
      weiboApi = ThirdLoginUtil.sinaLogin(activity, loginCallback);
    } else if (TextUtils.equals("WECHAT", type)) {
      // Takes no callback; the result comes back through onEvent.
      ThirdLoginUtil.wxLogin();
    } else if (TextUtils.equals("QQ", type)) {
      ThirdLoginUtil.qqLogin(activity, loginCallback);
    }
  }

    public final void logout() {
        //清空缓存
        ImageLoaderHelper.clearMemory(ResourceUtils.getContext());
        ImageLoaderHelper.clearDiskCache(ResourceUtils.getContext());

        CacheHelper.getInstance().clear();
        DataSaveUtils.getInstance().put("is_login", 2);
        RetrofitManager.getInstance().removeHeader("accesstoken");

        //跳转登录
        Activity main = (Activity) ARouter.getInstance().build("/login/MainActivity").navigation();
        BaseApplication.getInstance().getAppComponent().finishAllExcept(main);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever the request code, once a "SINA" sign-in has set
        // weiboApi.
        if (weiboApi != null) {
            weiboApi.authorizeCallback(activity, requestCode, resultCode, data);
        }
        // When the result with request code 1213 comes back, the account state is checked again,
        // and logout runs only if it is now signed out.
        if(requestCode == 1213){
            boolean accountOn = zteAuthUtil.isAccountOn(activity);
            if(!accountOn){
                logout();
            }
        }
        // Logs both codes for each result.
        Logger2.d("hc_tag","requestCode== "+requestCode + " / resultCode=="+resultCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onDestroy() {

        // Unbinds the service and releases the helper before the base class tears down.
        if(zteAuthUtil != null){
            zteAuthUtil.unbindService(activity);
            zteAuthUtil.release();
        }
        super.onDestroy();
    }
}
