/*
 * Sends the user on to the phone login screen as soon as it opens, carrying the routed navigation
 * path and bundle unchanged, and then closes itself. The "key_login_has_other" flag is the only
 * thing that changes with the device maker. It is 1 for ZTE or Nubia devices and 0 for all others.
 */
package com.dorlenia.login.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.login.contracts.PerLoginContracts;
import com.dorlenia.login.databinding.LoginActivityPerLoginBinding;
import com.dorlenia.login.presenter.PreLoginPresenter;

@Route(path = "/login/PerLoginActivity")
public class PerLoginActivity extends BaseBindingActivity<LoginActivityPerLoginBinding, PerLoginContracts.IView, PreLoginPresenter>
        implements PerLoginContracts.IView {

    /**
     * Filled from the route extra of the same name and forwarded as-is; it can be null if the
     * caller set none.
     */
    @Autowired(name = "key_navigation_path")
    public String navigationPath;

    @Autowired(name = "key_navigation_bundle")
    public Bundle navigationBundle;

    @Override
    public PreLoginPresenter createPresenter() {
        return new PreLoginPresenter();
    }

    @Override
    public PerLoginContracts.IView getMvpView() {
        return this;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }


    @Override
    public LoginActivityPerLoginBinding createContentBinding() {
        return LoginActivityPerLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);
        // Only API 26 gets an unspecified orientation; every other version is locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED); //** 适配
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StatusBarUtils.setTransparent(this);

        // Called from initView, so the screen routes onward and finishes before the user can
        // interact with it.
        navigateToPhoneLogin();
    }

    public final void navigateToPhoneLogin() {
        String manufacturer = Build.MANUFACTURER;
        // Matches only these exact spellings: "ZTE" and "nubia" match, but a value like "Zte"
        // takes the else branch with has_other 0.
        if (TextUtils.equals("ZTE", manufacturer) || TextUtils.equals("zte", manufacturer)
                || TextUtils.equals("Nubia", manufacturer) || TextUtils.equals("nubia", manufacturer)) {
            ARouter.getInstance()
                    .build("/login/phoneLogin1Activity")
                    .withString("key_navigation_path", navigationPath)
                    .withBundle("key_navigation_bundle", navigationBundle)
                    .withInt("key_login_has_other", 1)
                    .withInt("key_login_find_type", 0)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/login/phoneLogin1Activity")
                    .withString("key_navigation_path", navigationPath)
                    .withBundle("key_navigation_bundle", navigationBundle)
                    .withInt("key_login_has_other", 0)
                    .withInt("key_login_find_type", 0)
                    .navigation();
        }
        // Finishing after the route starts means Back from the phone login screen does not return
        // to this empty screen.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
