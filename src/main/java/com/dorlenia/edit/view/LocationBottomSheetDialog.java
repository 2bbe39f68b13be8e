/*
 * Bottom sheet that hosts a location-picking fragment, obtained through ARouter, below a close
 * button. initViews passes poiItem to that fragment, so poiItem has to be set before the view is
 * created, and onViewReady makes the close button hide the keyboard and then hide the sheet.
 */
package com.dorlenia.edit.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.norberex.edit.R;
import com.dorlenia.common.dialog.base.BaseBottomSheetDialogFragment;

import java.util.concurrent.TimeUnit;

import app.http.HttpObserver;

import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import holder.Holder;

public class LocationBottomSheetDialog extends BaseBottomSheetDialogFragment {
    public ImageView closeView;

    public String poiItem;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Taps are throttled to one per second and the subscription is bound to the fragment
        // lifecycle.
        RxView.clicks(closeView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new HttpObserver<Object>() {
                    @Override
                    public void onSuccess(@NotNull Object o) {
                        if (KeyboardUtils.isSoftInputVisible((Activity) closeView.getContext())) {
                            KeyboardUtils.hideSoftInput(closeView);
                        }
                        hideDelayed();
                    }
                });
    }

    @Override
    public void initViews(View contentView) {
        closeView = contentView.findViewById(R.id.iv_location_close);
        // Commits synchronously, so the child fragment is attached before initViews returns, and
        // state loss is allowed if the commit comes after state was saved.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_location_layout, (Fragment) ARouter.getInstance().build("/edit/LocationFragment")
                        .withString("key_edit_poi_item", poiItem)
                        .navigation())
                .commitNowAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_dialog_bottom_sheet_location;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Holder event) {

    }
}
