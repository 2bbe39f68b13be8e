package com.dorlenia.user.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespAppInfo;
import com.dorlenia.basebean.resp.RespGetAppVersionInfo;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.MyAboutNorberexContract;
import com.dorlenia.user.databinding.MyActivityAboutNorberexBinding;
import com.dorlenia.user.presenter.MyAboutNorberexPresenter;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Description: 关于 activity 界面
 */
@Route(path = "/user/MyAboutNorberexActivity")
public class MyAboutNorberexActivity extends BaseBindingActivity<MyActivityAboutNorberexBinding, MyAboutNorberexContract.IView, MyAboutNorberexPresenter> implements MyAboutNorberexContract.IView, View.OnClickListener {
    @Override
    public MyAboutNorberexPresenter getPresenter() {
        return new MyAboutNorberexPresenter();
    }

    @Override
    public MyAboutNorberexContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityAboutNorberexBinding createContentBinding() {
        return MyActivityAboutNorberexBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        super.initData();
        presenter.checkAppUpdate();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Logo clicks go to onClick, which takes no action.
        binding.norberexLogo.setOnClickListener(this);
        //点击邮箱
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.norberexEmail).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Runs only for the first tap in each one-second window because
                        // throttleFirst drops the rest, and bindLifecycle ends the subscription
                        // with the screen's lifecycle. It copies the text on the right of the
                        // email row, which showAppVersionInfo may have replaced with the server's
                        // email.
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("email", binding.norberexEmail.getRight_txt());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShort(resource.ResourceUtils.getString(R.string.copied_to_clipboard));
                    }
                });

        //点击服务协议
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.layoutAgreement).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Uses the user agreement URL from the stored app info when it is
                        // non-empty, otherwise a fixed fallback page. This expects UserManager to
                        // already hold app info.
                        ARouter.getInstance()
                                .build("/reuse/WVJBWebViewActivity")
                                .withBoolean("common_web_delayed", false)
                                .withString("common_web_url", TextUtils.isEmpty(UserManager.getInstance().getAppInfo().getUserAgreement()) ? "https://www.vendor.example/cn/Privacy-Policy/bbs-agreement" : UserManager.getInstance().getAppInfo().getUserAgreement())
                                .navigation();
                    }
                });

        //点击隐私协议
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.layoutPrivacy).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same choice as the agreement row, but based on the privacy agreement
                        // URL, with its own fixed fallback.
                        ARouter.getInstance()
                                .build("/reuse/WVJBWebViewActivity")
                                .withBoolean("common_web_delayed", false)
                                .withString("common_web_url", TextUtils.isEmpty(UserManager.getInstance().getAppInfo().getPrivacyAgreement()) ? "https://www.vendor.example/cn/Privacy-Policy/bbs" : UserManager.getInstance().getAppInfo().getPrivacyAgreement())
                                .navigation();
                    }
                });

        //隐私协议摘要
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.layoutPrivacyCore).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Always opens the fixed privacy summary page; there is no server-provided
                        // override for this row.
                        ARouter.getInstance()
                                .build("/reuse/WVJBWebViewActivity")
                                .withBoolean("common_web_delayed", false)
                                .withString("common_web_url", "https://www.vendor.example/cn/Privacy-Policy/bbs-privacypolicy-summary/")
                                .navigation();
                    }
                });

        //点击去评分
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.goScore).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // With no app info the tap does nothing. Otherwise the share URL is opened
                        // with a plain ACTION_VIEW intent.
                        RespAppInfo appInfo = UserManager.getInstance().getAppInfo();
                        if (null != appInfo) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(appInfo.getH5ShareUrl());
                                intent.setData(content_url);
                                startActivity(intent);
                            } catch (Exception e) {
                                // Any failure, such as no app able to handle the intent, is only
                                // printed, and the user sees no message.
                                e.printStackTrace();
                            }
                        }
                    }
                });

        //点击最新版本
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tlNewVersion).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Posts a Holder with code 150 and nothing else, and the screen stays
                        // open.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new holder.Holder<>(150));
                    }
                });

        //sdk
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mySettingAboutSdk).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the fixed third-party SDK information page.
                        ARouter.getInstance()
                                .build("/reuse/WVJBWebViewActivity")
                                .withBoolean("common_web_delayed", false)
                                .withString("common_web_url", "https://www.vendor.example/cn/Privacy-Policy/bbs-thirdpartysdkinformation")
                                .navigation();
                    }
                });

        //个人信息清单
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.mySettingListInfo).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the fixed personal data list page.
                        ARouter.getInstance()
                                .build("/reuse/WVJBWebViewActivity")
                                .withBoolean("common_web_delayed", false)
                                .withString("common_web_url", "https://www.vendor.example/cn/Privacy-Policy/bbs-personaldatalist")
                                .navigation();
                    }
                });

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.imgToolbarBack).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Needed because initView hides the base toolbar, so this back image in
                        // the layout is the only back button on screen.
                        onBackPressed();
                    }
                });
    }

    @Override
    public void initView() {
        super.initView();
        // Hides the shared toolbar because this layout draws its own header, including
        // imgToolbarBack.
        setToolbarVisibility(View.GONE);
        // Puts the installed version name into the app_version_code format string.
        binding.versionNameTv.setText(resource.ResourceUtils.getString(R.string.app_version_code, DeviceUtils2.getAppVersionName()));
        // Adds a copy icon to the email row to match the copy-on-tap handler in initListener.
        binding.norberexEmail.setRightImage(skin.support.content.res.SkinCompatResources.getDrawable(activity, R.drawable.ic_copy));
    }

    @Override
    public void showAppVersionInfo(RespGetAppVersionInfo info) {
        if (!TextUtils.isEmpty(info.getEmail())) {
            binding.norberexEmail.setRight_text(info.getEmail(), resource.ResourceUtils.getColor(R.color.c4));
        }
        binding.email.setText(info.getCopyright());
    }
}
