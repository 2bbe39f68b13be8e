/*
 * Routed single-button dialog that shows the draft_max_num message and a button labelled with
 * common_delete; tapping the button only closes the activity. The base class drives setup through
 * initToolbar, createContentBinding, initListener and initData, and each override calls super
 * first.
 */
package com.norberex.reuse.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.norberex.reuse.R;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.databinding.DialogOneOptionBinding;

import io.reactivex.functions.Consumer;
import resource.ResourceUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/reuse/DraftDialogActivity")
public class DraftDialogActivity extends BaseUIActivity<DialogOneOptionBinding> {

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public DialogOneOptionBinding createContentBinding() {
        return DialogOneOptionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();

        // throttleFirst passes only the first tap in each one-second window, so a double tap can't
        // call finish twice. The subscription is scoped by bindLifecycle().
        RxView.clicks(binding.btnOneOptionOption)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on API 26 and 27 is the requested orientation reset to unspecified; other versions
        // keep the orientation set elsewhere.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.btnOneOptionOption.setText(ResourceUtils.getString(R.string.common_delete));
        binding.tvOneOptionContent.setText(ResourceUtils.getString(R.string.draft_max_num));
    }
}
