/*
 * Lets the user choose a light or dark theme, or follow the system setting on Android 10 and
 * later, and applies the choice by restarting the app. initView reads the saved style and the
 * system flag, then draws the rows through updateThemeView. Clicks on the rows and on the switch
 * feed back into that same method. The followSystem and themeStyle fields hold the pending choice,
 * and only the toolbar confirm action writes them to DataSaveUtils before relaunching.
 */
package com.dorlenia.user.activity;

import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.nubia.reyun.sdk.ReYunSDK;
import com.norberex.basecore.util.ApkDownloader;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.dialog.normal.OneOptionDialog;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivityBlackThemeBinding;

import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import resource.ResourceUtils;

import java.util.concurrent.TimeUnit;

/**
 * @Description Display　黑夜模式
 */
@Route(path = "/user/BlackThemeActivity")
public class BlackThemeActivity extends BaseUIActivity<MyActivityBlackThemeBinding> {

    /**
     * Pending follow-system choice, kept in step with the switch by its change listener; it stays
     * false below Android 10 because initView reads it only there.
     */
    public boolean followSystem = false;
    /**
     * 1 means light and 0 means dark, matching the two row click handlers; any other value leaves
     * both check marks as they were.
     */
    public int themeStyle; //选中的主题

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarRightText(ResourceUtils.getString(R.string.confirm), ResourceUtils.getColor(R.color.c10), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While ApkDownloader reports a download, only a notice dialog is shown and the
                // handler returns without saving or relaunching.
                if (ApkDownloader.getInstance().isDownloading()) {
                    OneOptionDialog oneOptionDialog = new OneOptionDialog(activity);
                    oneOptionDialog.showDialog(ResourceUtils.getString(R.string.app_new_version_is_download), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oneOptionDialog.dismiss();
                        }
                    }, ResourceUtils.getString(R.string.common_sure));
                    return;
                }
                TwoOptionDialog twoOptionDialog = new TwoOptionDialog(activity);
                twoOptionDialog.showDialog(ResourceUtils.getString(R.string.this_configuration_requires_restarting_the_app),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling unchecks the switch, whose listener then sets
                                // followSystem to false and shows the light and dark rows again;
                                // nothing is stored.
                                if (binding.switchWithSystem.isChecked()) {
                                    binding.switchWithSystem.setChecked(false);
                                }
                                twoOptionDialog.dismiss();
                            }
                        }, ResourceUtils.getString(R.string.common_cancel),
                        v1 -> {
                            twoOptionDialog.dismiss();
                            ToastUtils.showShort(ResourceUtils.getString(R.string.switching));
                            MySettingActivity.clearImageCache();
                            // Following the system stores flag 1 and leaves the stored style
                            // alone; otherwise flag 0 and the chosen style are stored, e.g.
                            // picking dark writes key_theme_with_system 0 and key_theme_style 0.
                            if (followSystem) {
                                DataSaveUtils.getInstance().put("key_theme_with_system", 1);
                            } else {
                                DataSaveUtils.getInstance().put("key_theme_with_system", 0);
                                DataSaveUtils.getInstance().put("key_theme_style", themeStyle);
                            }
                            ReYunSDK.getInstance().trackEvent("BlackThemeActivity");
                            // The screen never changes the running theme itself; it only saves the
                            // choice and then relaunches the app.
                            com.blankj.utilcode.util.AppUtils.relaunchApp(true);
                        }, ResourceUtils.getString(R.string.common_sure));
            }
        });
    }

    @Override
    public MyActivityBlackThemeBinding createContentBinding() {
        return MyActivityBlackThemeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst drops further clicks for one second after each accepted one, so rapid taps
        // on a row run updateThemeView once.
        RxView.clicks(binding.constraintLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(v -> {
                    // A row pick passes false for following the system; the rows are visible only
                    // while the switch is off.
                    updateThemeView(1, false);
                });

        RxView.clicks(binding.constraintBlack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(v -> {
                    updateThemeView(0, false);
                });

        RxView.clicks(binding.constraintFollowSystem)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The row only toggles the switch, and the switch listener below does the
                        // actual update.
                        if (!followSystem) {
                            binding.switchWithSystem.setChecked(true);
                        } else {
                            binding.switchWithSystem.setChecked(false);
                        }
                    }
                });
        binding.switchWithSystem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked fires this listener only when the state changes, so the
                // setChecked(true) inside updateThemeView does not loop back here endlessly.
                followSystem = isChecked;
                updateThemeView(themeStyle, followSystem);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.dark_mode));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below Android 10 the follow-system row is not made visible here and followSystem
            // keeps its false default.
            followSystem = DeviceUtils2.isThemeWithSystem();
            binding.constraintFollowSystem.setVisibility(View.VISIBLE);
        }
        // A missing key falls back to 1, the light style.
        int currentTheme = DataSaveUtils.getInstance().getIntOrDefault("key_theme_style", 1);
        updateThemeView(currentTheme, followSystem);
    }

    // 更新主题视图
    public final void updateThemeView(int currentTheme, boolean followSystem) {
        // The parameter shadows the followSystem field and this method never writes the field,
        // which only the switch listener sets. Example: true checks the switch and hides both
        // rows; false shows them and puts the check mark on light for 1 or on dark for 0.
        themeStyle = currentTheme;
        if (followSystem) {
            binding.switchWithSystem.setChecked(true);
            if (binding.constraintBlack.getVisibility() == View.VISIBLE) {
                binding.constraintBlack.setVisibility(View.GONE);
            }
            if (binding.constraintLight.getVisibility() == View.VISIBLE) {
                binding.constraintLight.setVisibility(View.GONE);
            }
        } else {
            if (binding.constraintLight.getVisibility() == View.GONE) {
                binding.constraintLight.setVisibility(View.VISIBLE);
            }
            if (binding.constraintBlack.getVisibility() == View.GONE) {
                binding.constraintBlack.setVisibility(View.VISIBLE);
            }
            if (currentTheme == 1) {
                binding.imgSelectLight.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_checked));
                binding.imgSelectBlack.setImageDrawable(null);
            } else if (currentTheme == 0) {
                binding.imgSelectBlack.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_checked));
                binding.imgSelectLight.setImageDrawable(null);
            }
        }
    }
}
