/*
 * Routed dialog that shows an energy reward from RespAirEnergy: a description followed by a
 * highlighted " +energy" suffix, plus a button labelled from btn_desc. The close icon and the
 * button both only finish the activity. airEnergy is filled from the intent by the companion
 * ISyringe class. If it is still null when initData runs, the activity closes without binding
 * anything.
 */
package com.norberex.reuse.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.norberex.reuse.R;
import com.dorlenia.basebean.resp.RespAirEnergy;
import com.dorlenia.common.base.ui.BaseUIActivity;
import com.dorlenia.common.databinding.CommonActivityEnergyAirBinding;

import io.reactivex.functions.Consumer;
import resource.ResourceUtils;

import java.util.concurrent.TimeUnit;

@Route(path = "/reuse/EnergyAirActivity")
public class EnergyAirActivity extends BaseUIActivity<CommonActivityEnergyAirBinding> {
    @Autowired(name = "key_common_air_energy")
    public RespAirEnergy airEnergy;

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
    public CommonActivityEnergyAirBinding createContentBinding() {
        return CommonActivityEnergyAirBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both close controls use the same one-second throttleFirst, so only the first tap of a
        // burst reaches finish.
        RxView.clicks(binding.imgEnergyAirClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        RxView.clicks(binding.tvEnergyAirBtn)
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
        // Orientation reset applies on API 26 and 27 only.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (airEnergy == null) {
            // Returning right after finish means no field of the null airEnergy is read.
            finish();
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(airEnergy.energy_desc);
        // %s uses the value's string form, so any type works, and a null energy prints as "null".
        String energyText = String.format(" +%s", airEnergy.energy);
        builder.append(energyText);
        // Example: the description "Daily bonus" and energy 5 give "Daily bonus +5". indexOf
        // returns 11, so the span covers 11 to 14, which is the " +5" part.
        int indexStart = builder.toString().indexOf(energyText);
        //高亮
        ForegroundColorSpan span = new ForegroundColorSpan(ResourceUtils.getColor(R.color.c1_fixed));
        builder.setSpan(span, indexStart, indexStart + energyText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvEnergyAirContent.setText(builder);
        binding.tvEnergyAirBtn.setText(airEnergy.btn_desc);
    }
}
