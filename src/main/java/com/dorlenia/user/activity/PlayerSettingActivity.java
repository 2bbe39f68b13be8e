/*
 * Lets the user pick one of three video auto-play modes, shows a checkmark on the chosen row and
 * saves the choice under preferences_key_auto_play at once. The settings screen opens this page
 * with request code 1116 and re-reads the same key when it returns.
 */
package com.dorlenia.user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.databinding.MyActivityPlayerSettingBinding;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import com.norberex.basecore.util.DataSaveUtils;

import resource.ResourceUtils;

/**
 * @Description: 视频自动播放 设置类
 */
@Route(path = "/user/PlayerSettingActivity")
public class PlayerSettingActivity extends BaseUIActivity<MyActivityPlayerSettingBinding> {
    @Override
    public MyActivityPlayerSettingBinding createContentBinding() {
        return MyActivityPlayerSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        // Each row maps to a fixed value: 1 for mobile data and Wi-Fi, 2 for Wi-Fi only, 3 for
        // off.
        super.initListener();
        //移动网络和WIFI
        RxView.clicks(binding.constraintDataAndWifi).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(o -> updateAutoPlaySelection(1));

        //仅WIFI
        RxView.clicks(binding.constraintWifi).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(o -> updateAutoPlaySelection(2));

        //关闭自动播放
        RxView.clicks(binding.constraintClose).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(o -> updateAutoPlaySelection(3));
    }

    @Override
    public void initView() {
        super.initView();
        setTitleSubject(ResourceUtils.getString(R.string.video_setting));
    }

    @Override
    public void initData() {
        super.initData();
        try {
            // Restores the saved choice, using 3 when none is stored or when reading throws; this
            // also writes the value back.
            updateAutoPlaySelection(DataSaveUtils.getInstance().getIntOrDefault("preferences_key_auto_play", 3));
        } catch (Exception e) {
            updateAutoPlaySelection(3);
        }
    }

    /**
     * Values 1 to 3 set exactly one checkmark and clear the other two. Any other value changes no
     * image but is still saved, since the put runs unconditionally.
     */
    public final void updateAutoPlaySelection(int autoPlay) {
        if (autoPlay == 1) {
            binding.imgSelectData.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_checked));
            binding.imgSelectWifi.setImageDrawable(null);
            binding.imgSelectClose.setImageDrawable(null);
        } else if (autoPlay == 2) {
            binding.imgSelectData.setImageDrawable(null);
            binding.imgSelectWifi.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_checked));
            binding.imgSelectClose.setImageDrawable(null);
        } else if (autoPlay == 3) {
            binding.imgSelectData.setImageDrawable(null);
            binding.imgSelectWifi.setImageDrawable(null);
            binding.imgSelectClose.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_checked));
        }
        DataSaveUtils.getInstance().put("preferences_key_auto_play", autoPlay);
    }
}
