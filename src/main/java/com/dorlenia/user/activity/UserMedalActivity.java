/*
 * Shows a user's medal page: a header with avatar, nickname, background, medal counts and the worn
 * small medal, plus tabs that each page to a medal list fragment. initData asks the presenter to
 * load medals for personUid, and the presenter answers through showMedalIndex and showMedalTabs.
 * The header toolbar turns opaque as the app bar scrolls. The back, wear and poster buttons route
 * to other pages. The worn medal image is kept in step through EventBus event 136, which
 * WearMedalActivity posts after a successful wear.
 */
package com.dorlenia.user.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.dorlenia.basebean.resp.RespMedalIndex;
import com.dorlenia.basebean.resp.RespMedalTabBar;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.UserMedalContract;
import com.dorlenia.user.databinding.MyActivityUserMedalBinding;
import com.dorlenia.user.presenter.UserMedalPresenter;

import holder.Holder;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listener.LoginInterceptCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resource.ResourceUtils;

/**
 * Description：我的勋章页面
 */
@Route(path = "/user/UserMedalActivity")
public class UserMedalActivity extends BaseBindingActivity<MyActivityUserMedalBinding, UserMedalContract.IView, UserMedalPresenter> implements UserMedalContract.IView {
    public Window window;
    /**
     * App bar offset in pixels that marks the full toolbar fade, set in initView as the 16:9
     * background height plus dp_20.
     */
    public int toolbarScrollRange;

    /**
     * One title per tab; MedalTabAdapter takes its item count from this list, so the list is
     * filled before an adapter is set.
     */
    public List<String> tabTitles;
    public MedalTabAdapter medalAdapter;
    /**
     * Rebuilt on each showMedalTabs call, and detached before it is replaced and again in
     * onDestroy.
     */
    public TabLayoutMediator tabMediator;
    @Autowired(name = "key_person_uid")
    public String personUid;
    /**
     * Cover URL of the worn medal, handed to WearMedalActivity as "key_small_medal".
     */
    public String smallMedalUrl;

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbarVisibility(View.GONE);
    }


    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(Holder holder) {
        // Event 136 with a non-empty String payload shows and stores that URL. Any other payload,
        // including the empty string WearMedalActivity sends after clearing a medal, hides the
        // image and resets smallMedalUrl to null.
        if (holder.getEventId() == 136) {
            if (holder.getPayload() instanceof String && !TextUtils.isEmpty((String) holder.getPayload())) {
                smallMedalUrl = (String) holder.getPayload();
                binding.imgSmallMedal.setVisibility(View.VISIBLE);
                ImageLoaderHelper.loadImage((String) holder.getPayload(), binding.imgSmallMedal);
            } else {
                smallMedalUrl = null;
                binding.imgSmallMedal.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, i) -> {
            // The offset i is zero or negative. It is doubled and divided by the range, so the
            // toolbar switches at half the range. Example: range 640 and i = -320 give 640 / 640 =
            // 1, so the toolbar turns opaque and the title shows.
            float scrollPercentage = (float) Math.abs(i * 2) / toolbarScrollRange;
            if (scrollPercentage < 1) {
                binding.tbMadel.setBackgroundColor(Color.TRANSPARENT);
                binding.tbTitle.setVisibility(View.GONE);
            } else {
                binding.tbMadel.setBackgroundColor(ResourceUtils.getColor(R.color.c9_dark));
                binding.tbTitle.setVisibility(View.VISIBLE);
            }
        });
        // throttleFirst drops any further taps within one second of a handled tap, so one press
        // cannot finish or navigate twice.
        RxView.clicks(binding.tbBack).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::onBackClicked);
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the selected tab in step when the page is changed by swiping.
                if (position <= binding.tabLayout.getChildCount()) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
                }
            }
        });
        RxView.clicks(binding.tvWearMedal).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::onWearMedalClicked);
        RxView.clicks(binding.tbRightImg).throttleFirst(1, TimeUnit.SECONDS).as(this.bindLifecycle()).subscribe(this::onPosterClicked);
    }

    private void onBackClicked(Object o) throws Exception {
        //点击返回
        finish();
    }

    /**
     * smallMedalUrl stays null until showMedalIndex sees a non-empty cover or a wear event sets
     * it, so the wear page may receive no URL.
     */
    private void onWearMedalClicked(Object o) throws Exception {
        ARouter.getInstance().build("/user/WearMedalActivity")
                .withString("key_small_medal", smallMedalUrl)
                .navigation();
    }

    /**
     * Passes personUid under "key_activity_id" and navigates with a LoginInterceptCallback.
     */
    private void onPosterClicked(Object o) throws Exception {
        ARouter.getInstance().build("/user/MyMedalPosterActivity")
                .withString("key_activity_id", personUid)
                .navigation(activity, new LoginInterceptCallback());
    }

    @Override
    public void initView() {
        super.initView();
        window = getWindow();
        // The layout draws under the status bar, so the next line pads the toolbar down by the
        // status bar height.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        binding.tbMadel.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0);

        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imgBg.getLayoutParams();
        // Gives the background a 16:9 box from the screen width, using integer division: a width
        // of 1080 gives 607.
        layoutParams.height = DeviceUtils2.getScreenWidth() * 9 / 16; //总高度
        binding.imgBg.setLayoutParams(layoutParams);

        // Must stay in step with the background height above, because the offset listener divides
        // by this value.
        toolbarScrollRange = DeviceUtils2.getScreenWidth() * 9 / 16 + ResourceUtils.getDimensionPixelSize(R.dimen.dp_20);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabMediator != null) {
            // Detaching unhooks the mediator from the tab layout and the pager before the activity
            // goes away.
            tabMediator.detach();
        }
        window = null;
    }

    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }

    @Override
    public UserMedalPresenter getPresenter() {
        return new UserMedalPresenter();
    }


    @Override
    public void showMedalTabs(List<RespMedalTabBar> tabBars) {
        // On a reload, old titles and tabs are cleared so the new tab bars are not appended to
        // them.
        if (tabTitles != null && tabTitles.size() > 0) {
            tabTitles.clear();
            binding.tabLayout.removeAllTabs();
        }
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        for (RespMedalTabBar bar : tabBars
        ) {
            tabTitles.add(bar.getName());
        }
        // The old mediator is detached before a fresh adapter is set, so no stale mediator stays
        // on the same views. The new adapter makes ViewPager2 create its fragments again.
        if (tabMediator != null) {
            tabMediator.detach();
        }
        medalAdapter = new MedalTabAdapter(this);
        binding.viewpager.setAdapter(medalAdapter);
        tabMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // Tab text comes from tabTitles by position, so titles and pages share one order.
                tab.setText(tabTitles.get(position));
            }
        });
        tabMediator.attach();
    }

    @Override
    public void showMedalIndex(RespMedalIndex medalIndex) {
        // An is_others_angle of 1 hides the wear and poster buttons.
        binding.tvWearMedal.setVisibility(medalIndex.getIs_others_angle() == 1 ? View.GONE : View.VISIBLE);
        binding.tbRightImg.setVisibility(medalIndex.getIs_others_angle() == 1 ? View.GONE : View.VISIBLE);

        ImageLoaderHelper.loadAvatar(medalIndex.getProfile_image(), binding.imgUserAvatar, null, false);
        // An empty background URL leaves the current image in place.
        if (!TextUtils.isEmpty(medalIndex.getBackground_image())) {
            ImageLoaderHelper.loadImage(medalIndex.getBackground_image(), binding.imgBg);
        }
        binding.tvNickname.setText(medalIndex.getNickname());
        // A null show_medal leaves both the small medal view and smallMedalUrl as they were.
        if (null != medalIndex.getShow_medal()) {
            if (TextUtils.isEmpty(medalIndex.getShow_medal().getCover_1())) {
                binding.imgSmallMedal.setVisibility(View.GONE);
            } else {
                binding.imgSmallMedal.setVisibility(View.VISIBLE);
                smallMedalUrl = medalIndex.getShow_medal().getCover_1();
                ImageLoaderHelper.loadImage(medalIndex.getShow_medal().getCover_1(), binding.imgSmallMedal);
            }
        }

        if (null != medalIndex.getMedal_count()) {
            binding.tvTips.setText(medalIndex.getMedal_count().getTitle());
            binding.tvMedalNum.setText(String.valueOf(medalIndex.getMedal_count().getPossessing()));
            binding.tvAllMedalNum.setText(String.format("/%s", medalIndex.getMedal_count().getTotal()));
            // Overrides the visibility set earlier: the wear button shows only when possessing is
            // above zero and is_others_angle is exactly 0. Example: possessing 3 with angle 0
            // shows it, possessing 0 hides it.
            binding.tvWearMedal.setVisibility((medalIndex.getMedal_count().getPossessing() <= 0 || medalIndex.getIs_others_angle() != 0) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public UserMedalContract.IView getMvpView() {
        return this;
    }

    @Override
    public MyActivityUserMedalBinding createContentBinding() {
        return MyActivityUserMedalBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // personUid comes from the "key_person_uid" extra and is null when that extra is absent.
        presenter.loadMedalIndex(personUid);
    }

    /**
     * Builds one MedalListFragment per tab title.
     */
    public class MedalTabAdapter extends FragmentStateAdapter {
        public MedalTabAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The medal type is taken from the presenter's tab bars at the same position, so that
            // list must line up with tabTitles. If the presenter has no tab bars, the type is 0.
            return (Fragment) ARouter.getInstance().build("/user/MedalListFragment")
                    .withString("key_person_uid", personUid)
                    .withInt("key_medal_type", presenter.getTabBars() != null && presenter.getTabBars().size() > 0 ? presenter.getTabBars().get(position).getType() : 0)
                    .navigation(activity);
        }

        @Override
        public int getItemCount() {
            return tabTitles == null ? 0 : tabTitles.size();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Caches as many item views as there are tabs, so a page revisited by swiping is not
            // rebound. tabTitles is non-null here because showMedalTabs fills it before creating
            // this adapter.
            recyclerView.setItemViewCacheSize(tabTitles.size());
        }
    }
}
