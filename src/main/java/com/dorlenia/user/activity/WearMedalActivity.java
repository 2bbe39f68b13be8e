/*
 * Lets the current user choose which medal to wear from a three-column grid. initData asks the
 * presenter for the list, and showMedalList fills the header and the adapter. Tapping a cell sets
 * the adapter's selected index, and the save button sends that medal's id, or "0" when nothing
 * usable is selected. On success the page posts event 136 with the chosen cover URL so
 * UserMedalActivity can update its small medal, then finishes.
 */
package com.dorlenia.user.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.basebean.resp.RespMedalList;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.adapter.MedalManageAdapter;
import com.dorlenia.user.contract.WearMedalContract;
import com.dorlenia.user.databinding.MyActivityWearMedalBinding;
import com.dorlenia.user.presenter.WearMedalPresenter;

import holder.Holder;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import log.Logger2;

import resource.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

/**
* Description：勋章墙管理页面
*/
@Route(path = "/user/WearMedalActivity")
public class WearMedalActivity extends BaseBindingActivity<MyActivityWearMedalBinding, WearMedalContract.IView, WearMedalPresenter> implements WearMedalContract.IView {
    /**
     * Created in initView. initListener reads it without a null check, so initView has to run
     * first.
     */
    public MedalManageAdapter medalAdapter;

    /**
     * Starts as the URL passed in by UserMedalActivity; onViewClicked overwrites it with the saved
     * choice before showWearSuccess posts it.
     */
    @Autowired(name = "key_small_medal")
    public String smallMedalUrl;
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
    public void initListener() {
        super.initListener();
        medalAdapter.setOnItemClickListener(this::onItemClicked);
        RxView.clicks(binding.tbSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindLifecycle())
                .subscribe(this::onViewClicked);
        binding.scrollLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar switches once the previous scroll position reaches half the
                // background height. Example: a height of 607 with oldScrollY 304 gives 608 / 607
                // ≥ 1, so the toolbar turns opaque.
                float scrollPercentage = (float) Math.abs(oldScrollY * 2) / binding.imgBg.getHeight();
                if (scrollPercentage < 1) {
                    binding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                    binding.tbTitle.setVisibility(View.GONE);
                } else {
                    binding.toolbar.setBackgroundColor(ResourceUtils.getColor(R.color.c9_dark));
                    binding.tbTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.tbBack.setOnClickListener(view -> finish());
    }

    private void onViewClicked(Object object) throws Exception {
        if (medalAdapter != null) {
            // A negative index, either unset or the -2 from onItemClicked, sends "0" and clears
            // the URL to an empty string. Otherwise the selected medal's id is sent and its
            // cover_1 is kept.
            if (medalAdapter.getSelectedIndex() < 0 || medalAdapter.getData().size() < medalAdapter.getSelectedIndex()) {
                presenter.wearMedal("0");
                smallMedalUrl = "";
            } else {
                presenter.wearMedal(medalAdapter.getData().get(medalAdapter.getSelectedIndex()).getId());
                smallMedalUrl = medalAdapter.getData().get(medalAdapter.getSelectedIndex()).getCover_1();
            }
        }
    }

    private void onItemClicked(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping a medal whose is_show is 1 sets the index to -2, which save treats as no
        // selection. Any other tap selects that position.
        if (medalAdapter.getData().get(position).getIs_show() == 1) {
            medalAdapter.setSelectedIndex(-2);
        } else {
            medalAdapter.setSelectedIndex(position);
        }
    }

    @Override
    public void initView() {
        super.initView();

        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imgBg.getLayoutParams();
        // 16:9 height from the screen width with integer division, the same rule UserMedalActivity
        // uses.
        layoutParams.height = DeviceUtils2.getScreenWidth() * 9 / 16; //总高度
        binding.imgBg.setLayoutParams(layoutParams);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        binding.toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);
        medalAdapter = new MedalManageAdapter();
        // Three columns per row.
        binding.rvMedal.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.rvMedal.setAdapter(medalAdapter);
    }
    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }
    @Override
    public void showMedalList(ArrayList<RespMedalList> medalLists) {
        // The avatar and nickname come from UserManager's current user, not from the medal
        // response.
        ImageLoaderHelper.loadAvatar(UserManager.getInstance().getProfileImage(), binding.imgUserAvatar, null, false);
        binding.tvNickname.setText(UserManager.getInstance().getNickName());
        // An empty or null URL leaves the small medal image untouched.
        if (!TextUtils.isEmpty(smallMedalUrl)) {
            ImageLoaderHelper.loadImage(smallMedalUrl, binding.imgSmallMedal);
        }
        Logger2.log("hc_tag", "medal size  ===" + medalLists.size());
        // setList replaces the adapter's data with this response.
        medalAdapter.setList(medalLists);
    }

    @Override
    public void showWearSuccess() {
        // The receiver shows the image only for a non-empty String, so the empty URL from a
        // cleared selection hides the small medal there.
        EventBus.getDefault().post(new Holder<>(136, smallMedalUrl));
        finish();
    }


    @Override
    public WearMedalPresenter getPresenter() {
        return new WearMedalPresenter();
    }

    @Override
    public WearMedalContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityWearMedalBinding createContentBinding() {
        return MyActivityWearMedalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the list request that feeds showMedalList.
        presenter.loadMedalList();
    }
}
