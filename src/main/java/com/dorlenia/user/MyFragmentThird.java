/*
 * Builds the personal-center screen: a header with avatar, nickname, tags and medal, four count
 * fields, a grid of top entries, an optional banner, a common-functions grid, an activity list and
 * a prompt to bind a phone or change a default name. initView wires the views and shows the
 * loading state. onLazyInit, onHiddenChanged and onResume ask MyPresenter for data, and its
 * callbacks onUserInfoLoaded, onTabNavLoaded and onRecommendActsLoaded fill the views. The fields
 * needsReset, avatarUpdated and bindState carry state between these callbacks, click handlers and
 * bus events. Clicks open pages through ARouter routes or through the login service.
 */
package com.dorlenia.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import skin.support.content.res.SkinCompatResources;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.dorlenia.basebean.resp.RespCommonNavList;
import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.basebean.resp.RespUserCenterTabNav;
import com.dorlenia.basebean.resp.RespUserRecommendAct;
import com.dorlenia.common.base.BaseBindingFragment;
import com.dorlenia.common.service.ILoginService;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.adapter.CommonFunctionsAdapter;
import com.dorlenia.user.adapter.MineActiveAdapter;
import com.dorlenia.user.adapter.TopItemAdapter;
import com.dorlenia.user.databinding.MyFragmentThirdBinding;
import com.dorlenia.user.databinding.MyItemMineInfoBinding;
import com.dorlenia.user.databinding.MyItemNumberBinding;

import app.decoration.ListDividerDecoration;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resource.ResourceUtils;

import app.support.AnalyticsTracker;
import app.support.CollectionUtils;
import app.support.CountFormatter;

import banner.MeBannerAdapter;

import holder.Holder;

import skin.support.widget.SkinCompatTextView;

/**
 * Registered under an ARouter path so it can be built by route. It is also its presenter's view,
 * so MyPresenter calls back into the on...Loaded methods below.
 */
@Route(path = "/user/MyFragmentThird")
public class MyFragmentThird extends BaseBindingFragment<MyFragmentThirdBinding, MyContract.ViewI, MyPresenter> implements MyContract.ViewI {
    /**
     * Taken from the main binding in initView and set to null in onDestroyView, which is why
     * onUserInfoLoaded checks them before use.
     */
    public MyItemMineInfoBinding mineInfoBinding;
    public MyItemNumberBinding numberBinding;
    /**
     * The three adapters are created with null data in initView and filled by setList when each
     * presenter response arrives.
     */
    public TopItemAdapter topItemAdapter;
    public MineActiveAdapter mineActiveAdapter;
    public CommonFunctionsAdapter commonFunctionsAdapter;
    /**
     * 首次加载中，收到用户信息回调后切换为展示内容
     */
    public boolean needsReset = false;
    /**
     * 收到类型为152的事件后置为true，改变头像的加载方式
     */
    public boolean avatarUpdated = false;
    /**
     * bindState = 0，绑定信息正常，顶部不显示提示信息
     * bindState = 1，绑定信息异常，顶部显示绑定手机号
     * bindState = 2，绑定信息异常，顶部显示改名
     */
    public int bindState;
    /**
     * Replaced by a new instance on every non-empty banner response in onTabNavLoaded.
     */
    public MeBannerAdapter bannerAdapter;

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    public MyFragmentThirdBinding createBinding(LayoutInflater inflater) {
        return MyFragmentThirdBinding.inflate(inflater);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * initListener reads the bindings and adapters assigned here, so they must exist before any
     * listener is attached.
     */
    @Override
    public void initView(View view) {
        mineInfoBinding = binding.icUserInfo;
        numberBinding = binding.icUserCount;

        // Pushes the toolbar down by the status bar height so it sits below the status bar instead
        // of under it.
        ConstraintLayout.LayoutParams mClParams = (ConstraintLayout.LayoutParams) binding.clToolbar.getLayoutParams();
        mClParams.topMargin = StatusBarUtils.getStatusBarHeight(activity);
        binding.clToolbar.setLayoutParams(mClParams);

        //TopItem
        binding.rvItem.setLayoutManager(new GridLayoutManager(activity, 4));
        // Starts with null data, so the grid is empty until onTabNavLoaded calls setList.
        topItemAdapter = new TopItemAdapter(null);
        binding.rvItem.setAdapter(topItemAdapter);
        //常用功能
        commonFunctionsAdapter = new CommonFunctionsAdapter(null);
        binding.rvCommonFunctions.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.rvCommonFunctions.setAdapter(commonFunctionsAdapter);
        //ActiveCenter
        binding.rvActiveType.setLayoutManager(new LinearLayoutManager(activity));
        mineActiveAdapter = new MineActiveAdapter(null, activity,MyFragmentThird.this);
        binding.rvActiveType.setAdapter(mineActiveAdapter);
        // Adds a 12 dp gap between activity rows.
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(activity);
        listDividerDecoration.setSpacing(DeviceUtils2.dpToPx(12));
        binding.rvActiveType.addItemDecoration(listDividerDecoration);

        // Backgrounds come from the skin resources here; onDarkModeChanged later swaps these same
        // two views to light or dark variants.
        binding.rvItem.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_c10_8r));
        binding.rvActiveType.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c9));

        // The loading placeholders stay until the first user-info callback. needsReset marks that
        // this callback has not arrived yet.
        showLoading();
        needsReset = true;
    }

    @Override
    public void onLazyInit() {
        // Activities and navigation load on first lazy init; user info is requested from onResume
        // instead.
        getPresenter().loadRecommendActs();
        getPresenter().loadTabNav();
    }

    @Override
    public void initListener() {
        binding.scrollLayout.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Shows the toolbar username only after scrolling more than 50 dp. For example, 30 dp
            // of scroll leaves it invisible but still laid out, and 60 dp shows it.
            if (scrollY <= ResourceUtils.getDimensionPixelSize(R.dimen.dp_50)) {
                binding.tvUsername.setVisibility(View.INVISIBLE);
            } else {
                binding.tvUsername.setVisibility(View.VISIBLE);
            }
        });
        // These static handlers hold no fragment state; each reads the user id from UserManager or
        // DataSaveUtils at click time.
        binding.imgSetting.setOnClickListener(MyFragmentThird::openSettings);
        mineInfoBinding.imgAvatar.setOnClickListener(MyFragmentThird::openMyHome);
        mineInfoBinding.tvForCenter.setOnClickListener(MyFragmentThird::openMyCenter);
        numberBinding.llWorks.setOnClickListener(MyFragmentThird::openMyWorks);
        numberBinding.llFollow.setOnClickListener(MyFragmentThird::openMyFollows);
        numberBinding.llFans.setOnClickListener(MyFragmentThird::openMyFans);
        numberBinding.llDynamic.setOnClickListener(MyFragmentThird::openMyDynamics);
        topItemAdapter.setOnItemClickListener(MyFragmentThird.this::onTopItemClick);
        binding.imgClose.setOnClickListener(MyFragmentThird.this::hideBindPrompt);
        binding.tvBind.setOnClickListener(MyFragmentThird.this::onBindClicked);
        // Taps are throttled to the first one per second, so repeated taps open one web page. The
        // subscription is bound to the fragment lifecycle.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.llInvite).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle()).subscribe(MyFragmentThird.this::onInviteClicked);
        // Only taps on the tv_award_more child of an activity row reach onActiveItemChildClick; no
        // row click listener is set for this adapter.
        mineActiveAdapter.addChildClickViewIds(R.id.tv_award_more);
        mineActiveAdapter.setOnItemChildClickListener(MyFragmentThird.this::onActiveItemChildClick);
        commonFunctionsAdapter.setOnItemClickListener(MyFragmentThird.this::onCommonNavItemClick);
    }

    /**
     * 展示loading
     */
    public final void showLoading() {
        // Mirror of showContent; both toggle the same four views in opposite directions.
        binding.rvItem.setVisibility(View.GONE);
        binding.rvActiveType.setVisibility(View.GONE);
        binding.loadBottom.setVisibility(View.VISIBLE);
        binding.topItemLoad.setVisibility(View.VISIBLE);
    }

    /**
     * 展示内容，隐藏loading
     */
    public final void showContent() {
        binding.rvItem.setVisibility(View.VISIBLE);
        binding.rvActiveType.setVisibility(View.VISIBLE);
        binding.topItemLoad.setVisibility(View.GONE);
        binding.loadBottom.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again after being hidden, all three requests run again
        // so counts, navigation and activities are refreshed.
        if (!hidden) {
            getPresenter().loadUserInfo(UserManager.getInstance().getUserUID());
            getPresenter().loadRecommendActs();
            getPresenter().loadTabNav();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //界面可见时加载用户个人信息
        if (getPresenter() == null) {
            return;
        }
        getPresenter().loadUserInfo(UserManager.getInstance().getUserUID());
    }

    /**
     * 接口数据回调
     */
    @Override
    public void onUserInfoLoaded(RespGetUserInfo data) {
        // Only the first callback after initView switches from loading to content; later calls
        // leave visibility unchanged.
        if (needsReset) {
            showContent();
        }
        needsReset = false;
        // The header bindings are cleared in onDestroyView, so a response that arrives after the
        // view is destroyed stops here.
        if (mineInfoBinding == null || binding == null || numberBinding == null) {
            return;
        }

        mineInfoBinding.tvForCenter.setVisibility(View.VISIBLE);

        //用户头像
        if (avatarUpdated) {
            ImageLoaderHelper.reloadAvatar(data.getProfile_image(), mineInfoBinding.imgAvatar, null, false);
        } else {
            ImageLoaderHelper.loadAvatar(data.getProfile_image(), mineInfoBinding.imgAvatar);
        }
        //创作者标志
        mineInfoBinding.imgCreationLabel.setVisibility(data.getUser_type() == 4 ? View.VISIBLE : View.GONE);
        //用户昵称
        binding.tvUsername.setText(data.getNickname());
        // Tags are rebuilt on every callback, so old tags are removed first; otherwise they would
        // pile up across reloads.
        if (mineInfoBinding.llUserDesc.getChildCount() != 0) {
            mineInfoBinding.llUserDesc.removeAllViews();
        }
        //nubia社区天数
        String joinDayText = ResourceUtils.getString(R.string.join_the_nubia_community_days, data.getJoinCountDays());
        addUserDescTag(joinDayText);
        //用户称号
        if (data.getTitle_name() != null && data.getTitle_name().size() != 0) {
            addUserDescTag(data.getTitle_name().get(0));
        }
        // The nickname gets screen width minus 166 dp, and another 20 dp less when a medal is
        // shown. For example, a 1080 px screen at 3x density gives 1080 - 498 = 582 px, or 522 px
        // with a medal.
        int canShowNickWidth = DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_166);
        //用户勋章
        if (data.getShow_medal() == null || TextUtils.isEmpty(data.getShow_medal().getCover_1())) {
            mineInfoBinding.imgMedal.setVisibility(View.GONE);
        } else {
            mineInfoBinding.imgMedal.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadImage(data.getShow_medal().getCover_1(), mineInfoBinding.imgMedal);
            canShowNickWidth = canShowNickWidth - ResourceUtils.getDimensionPixelSize(R.dimen.dp_20);
        }
        mineInfoBinding.tvNickName.setMaxWidth(canShowNickWidth);
        mineInfoBinding.tvNickName.setText(data.getNickname());
        //关注数
        numberBinding.tvFollowNum.setText(CountFormatter.formatCountString(data.getFollowCount()));
        //粉丝数
        numberBinding.tvFansNum.setText(CountFormatter.formatCountString(data.getFansCount()));
        //动态数
        numberBinding.tvDynamicNum.setText(CountFormatter.formatCountString(data.getFeed_count()));
        //作品数
        numberBinding.tvWorksNum.setText(CountFormatter.formatCountString(data.getPosts_count()));
        //处理绑定的提示信息
        if (TextUtils.isEmpty(data.getMobile())) {
            bindState = 1;
            showBindPrompt(ResourceUtils.getString(R.string.bind_your_phone_number_to_explore_more_exciting), ResourceUtils.getString(R.string.to_bind));
        } else if (TextUtils.equals("1", data.getIs_default_name())) {
            bindState = 2;
            showBindPrompt(ResourceUtils.getString(R.string.improve_your_name_it_is_easier_to_get_attention), ResourceUtils.getString(R.string.to_be_perfect));
        } else {
            // With nothing missing the prompt is hidden. In the other two branches showBindPrompt
            // fills it with texts matching bindState.
            bindState = 0;
            binding.constraintBindPhone.setVisibility(View.GONE);
        }
    }

    /**
     * 接口数据回调
     */
    @Override
    public void onTabNavLoaded(RespUserCenterTabNav data) {
        //TopItem
        topItemAdapter.setList(data.getUser_center());
        //广告
        if (data.getBanner_list().size() != 0) {
            // The banner frame appears only for a non-empty banner list; otherwise the whole frame
            // is hidden.
            binding.fmBanner.setVisibility(View.VISIBLE);
            // The banner fills the screen width minus 32 dp and keeps the 343:64 ratio. For
            // example, at 3x density on a 1080 px screen the width is 984 px and the height is
            // (int)(984 / (1029/192.0)) = 183 px.
            int canShowBannerWidth = DeviceUtils2.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.dp_32);
            int width = ResourceUtils.getDimensionPixelSize(R.dimen.dp_343);
            int height = ResourceUtils.getDimensionPixelSize(R.dimen.dp_64);
            float bannerRatio = (float) width / height;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.bannerMine.getLayoutParams();
            layoutParams.width = canShowBannerWidth;
            layoutParams.height = (int) (canShowBannerWidth / bannerRatio);
            binding.bannerMine.setLayoutParams(layoutParams);
            // A new adapter is built for each response, so a reload replaces the banner items
            // instead of appending to them.
            bannerAdapter = new MeBannerAdapter(data.getBanner_list());
            binding.bannerMine.setAdapter(bannerAdapter);
            binding.bannerMine.setIndicator(new RectangleIndicator(activity));
            binding.bannerMine.setIndicatorNormalWidth(DeviceUtils2.dpToPx(activity, 8));
            binding.bannerMine.setIndicatorSelectedWidth(DeviceUtils2.dpToPx(activity, 20));
            binding.bannerMine.setIndicatorHeight(DeviceUtils2.dpToPx(activity, 2));
            binding.bannerMine.setIndicatorSpace(DeviceUtils2.dpToPx(activity, 4));
            binding.bannerMine.setIndicatorRadius(DeviceUtils2.dpToPx(activity, 2));
            binding.bannerMine.setIndicatorNormalColor(ResourceUtils.getColor(R.color.c61_fixed));
            binding.bannerMine.setIndicatorSelectedColor(ResourceUtils.getColor(R.color.c10_fixed));
            binding.bannerMine.start();
        } else {
            binding.fmBanner.setVisibility(View.GONE);
        }
        //常用功能
        if (data.getCommon_nav() != null && CollectionUtils.isNotEmpty(data.getCommon_nav().getTab_nav())) {
            // Entries with is_open 0 are removed in place from the response list before it reaches
            // the adapter. Any other value is kept.
            Iterator<RespCommonNavList> commonNavListIterator = data.getCommon_nav().getTab_nav().iterator();
            while (commonNavListIterator.hasNext()) {
                int isOpen = commonNavListIterator.next().getIs_open();
                if (isOpen == 0) {
                    commonNavListIterator.remove();
                }
            }
            // The section shows whenever the server list was non-empty, and uses the nav desc as
            // its heading.
            binding.clCommonFunctions.setVisibility(View.VISIBLE);
            binding.tvCommonName.setText(data.getCommon_nav().getDesc());
            commonFunctionsAdapter.setList(data.getCommon_nav().getTab_nav());
        } else {
            binding.clCommonFunctions.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRecommendActsLoaded(List<RespUserRecommendAct> data) {
        // Replaces the whole activity list. The same path runs after bus event 34 triggers a
        // reload.
        mineActiveAdapter.setList(data);
    }

    @Override
    public void onDestroyView() {
        // The header bindings are cleared so late callbacks return early. The cached login service
        // is fetched again on its next use.
        mineInfoBinding = null;
        numberBinding = null;
        loginService = null;
        super.onDestroyView();
    }

    /**
     * Delivered on the main thread so views can be touched. Event 34 reloads activities; event 152
     * only sets avatarUpdated, which takes effect on the next user-info load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvents(Holder holder) {
        if (holder.getEventId() == 34) {
            getPresenter().loadRecommendActs();
        }
        if (holder.getEventId() == 152) {
            avatarUpdated = true;
        }
    }

    /**
     * Appends one single-line pill tag to llUserDesc, so it needs mineInfoBinding to be set. The
     * left margin and horizontal padding are raw pixels (8 and 16), the vertical padding is 3 dp,
     * and text size 10 is in sp.
     */
    public final void addUserDescTag(String tag) {
        LinearLayout.LayoutParams userDescLayoutP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        userDescLayoutP.setMargins(8, 0, 0, 0);
        SkinCompatTextView userDesc = new SkinCompatTextView(activity);
        userDesc.setText(tag);
        userDesc.setBackground(SkinCompatResources.getDrawable(activity, R.drawable.bg_c44_4r));
        userDesc.setIncludeFontPadding(false);
        userDesc.setPaddingRelative(16, DeviceUtils2.dpToPx(3), 16, DeviceUtils2.dpToPx(3));
        userDesc.setTextColor(SkinCompatResources.getColor(activity, R.color.c3));
        userDesc.setTextSize(10);
        userDesc.setMaxLines(1);
        userDesc.setEllipsize(TextUtils.TruncateAt.END);
        userDesc.setLayoutParams(userDescLayoutP);
        mineInfoBinding.llUserDesc.addView(userDesc);
    }

    @Override
    public void onDarkModeChanged(boolean lightMode) {
        // Swaps the two backgrounds set in initView to their light or dark resources. Both grids
        // are then redrawn so their items rebind for the current mode.
        if (binding != null) {
            if (lightMode) {
                binding.rvItem.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c10_8r));
                binding.rvActiveType.setBackgroundColor(ResourceUtils.getColor(R.color.c9));
            } else {
                binding.rvItem.setBackground(ResourceUtils.getDrawable(R.drawable.bg_c10_8r_dark));
                binding.rvActiveType.setBackgroundColor(ResourceUtils.getColor(R.color.c9_dark));
            }
        }

        if (topItemAdapter != null) {
            topItemAdapter.notifyDataSetChanged();
        }
        if (commonFunctionsAdapter != null) {
            commonFunctionsAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 展示绑定的提示信息
     *
     * @param bindText     绑定的提示信息
     * @param bindBtnText  按钮显示文字信息
     */
    public final void showBindPrompt(String bindText, String bindBtnText) {
        // The close icon and background are set again on each show. The caller sets bindState
        // first, so onBindClicked knows which page to open.
        binding.imgClose.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_big_close_dark));
        binding.constraintBindPhone.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c79));

        binding.constraintBindPhone.setVisibility(View.VISIBLE);
        binding.tvTipText.setText(bindText);
        binding.tvBind.setText(bindBtnText);
    }

    /**
     * 隐藏提示信息
     */
    private void hideBindPrompt(View view) {
        // Only hides the prompt; bindState stays as it is, and the next user-info load can show
        // the prompt again.
        binding.constraintBindPhone.setVisibility(View.GONE);
    }

    /**
     * Fetched lazily from its ARouter route on first use by the click handlers, and cleared in
     * onDestroyView.
     */
    public ILoginService loginService;

    /**
     * 跳转绑定手机页或改名页
     */
    private void onBindClicked(View view) {
        // A logged-out user goes to login instead of either page, whatever bindState is.
        if (!UserManager.getInstance().isLogin()) {
            if (loginService == null) {
                loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
            }
            loginService.goLogin(activity);
            return;
        }
        // bindState 0 opens nothing, because the prompt is hidden in that state.
        if (bindState == 1) {
            ARouter.getInstance().build("/user/BindPhoneNumberActivity").navigation();
        } else if (bindState == 2) {
            ARouter.getInstance().build("/user/ModifyNameActivity").withInt("key_change_name_type", 2).navigation();
        }
    }

    /**
     * 跳转一键邀请页面
     */
    private void onInviteClicked(Object view) throws Exception {
        // Needs a loaded user info with a non-empty invite URL. Before the first load, a tap does
        // nothing.
        if (getPresenter().getUserInfo() == null || TextUtils.isEmpty(getPresenter().getUserInfo().getInvite_act_url())) {
            return;
        }


        // The token starts a new query when the URL has none, or is added as one more parameter
        // otherwise. For example, a/b becomes a/b?token=T, and a/b?x=1 becomes a/b?x=1&token=T.
        String url = "";
        if (getPresenter().getUserInfo().getInvite_act_url().contains("?")) {
            url = String.format("%s&token=%s", getPresenter().getUserInfo().getInvite_act_url(),UserManager.getInstance().getToken());
        } else {
            url = String.format("%s?token=%s", getPresenter().getUserInfo().getInvite_act_url(),UserManager.getInstance().getToken());
        }
        ARouter.getInstance().build("/reuse/WVJBWebViewActivity")
                .withBoolean("common_web_delayed", false)
                .withString("common_web_url", url)
                .navigation(activity);
    }

    /**
     * 活动中心跳转
     */
    private void onActiveItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Type "1" rows send tracking id 14, type "2" rows send 15, and other types send none. The
        // row's type is also passed as the activity center's initial selection.
        if (TextUtils.equals("1", mineActiveAdapter.getData().get(position).getType())) {
            AnalyticsTracker.getInstance().trackTabMyClick(14);
        } else if (TextUtils.equals("2", mineActiveAdapter.getData().get(position).getType())) {
            AnalyticsTracker.getInstance().trackTabMyClick(15);
        }
        ARouter.getInstance().build("/active/ActiveCenterActivity")
                .withString("key_active_center_select_type", mineActiveAdapter.getData().get(position).getType())
                .navigation(activity);
    }

    /**
     * 常用功能跳转
     */
    private void onCommonNavItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap is tracked first. Only entries whose is_open equals 1 go on to the login
        // service, with the action type as a string and "0" as the second argument.
        AnalyticsTracker.getInstance().trackTabMyClick(commonFunctionsAdapter.getData().get(position).getChannel_id());
        if (commonFunctionsAdapter.getData().get(position) == null || commonFunctionsAdapter.getData().get(position).getIs_open() != 1) {
            return;
        }

        if (loginService == null) {
            loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
        }
        loginService.goDetailNavigation(activity, String.valueOf(commonFunctionsAdapter.getData().get(position).getAction_type()), "0", commonFunctionsAdapter.getData().get(position).getAction_data());
    }

    /**
     * 跳转我的动态
     */
    public static void openMyDynamics(View view) {
        // Opens the same user home page as openMyWorks, but with key_select_type 1 where
        // openMyWorks passes 0.
        ARouter.getInstance().build("/user/UserHomeActivity")
                .withInt("key_select_type", 1)
                .withString("key_person_uid", UserManager.getInstance().getUserUID())
                .withBoolean("key_boolean_select_type", true)
                .navigation();

    }

    /**
     * 跳转我的粉丝
     */
    public static void openMyFans(View view) {
        // Fans and follows read the uid from DataSaveUtils, falling back to "-1" when none is
        // stored. The other static handlers read it from UserManager.
        ARouter.getInstance().build("/user/MyFansActivity").withString("key_person_uid", DataSaveUtils.getInstance().getStringOrDefault("user_uid", "-1")).navigation();
    }

    /**
     * 跳转我的关注
     */
    public static void openMyFollows(View view) {
        ARouter.getInstance().build("/user/MyAttentionActivity").withString("key_person_uid", DataSaveUtils.getInstance().getStringOrDefault("user_uid", "-1")).navigation();
    }

    /**
     * 跳转我的作品
     */
    public static void openMyWorks(View view) {
        ARouter.getInstance().build("/user/UserHomeActivity")
                .withInt("key_select_type", 0)
                .withString("key_person_uid", UserManager.getInstance().getUserUID())
                .withBoolean("key_boolean_select_type", true)
                .navigation();
    }

    /**
     * 顶部Item跳转
     */
    private void onTopItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike onCommonNavItemClick, top items open without an is_open check.
        AnalyticsTracker.getInstance().trackTabMyClick(topItemAdapter.getData().get(position).getChannel_id());

        if (loginService == null) {
            loginService = (ILoginService) ARouter.getInstance().build("/login/StartActivityUtilsImpl").navigation();
        }
        loginService.goDetailNavigation(activity, String.valueOf(topItemAdapter.getData().get(position).getAction_type()), "0", topItemAdapter.getData().get(position).getAction_data());
    }

    /**
     * 跳转个人主页
     */
    public static void openMyCenter(View view) {
        // Same tracking id 1 and target as openMyHome, so the center label and the avatar both
        // lead to the user's home page.
        AnalyticsTracker.getInstance().trackTabMyClick(1);
        ARouter.getInstance().build("/user/UserHomeActivity").withString("key_person_uid", UserManager.getInstance().getUserUID()).navigation();

    }

    /**
     * 跳转个人主页
     */
    public static void openMyHome(View view) {
        AnalyticsTracker.getInstance().trackTabMyClick(1);
        ARouter.getInstance().build("/user/UserHomeActivity").withString("key_person_uid", UserManager.getInstance().getUserUID()).navigation();
    }

    /**
     * 跳转个人设置
     */
    public static void openSettings(View view) {
        // Tracking id 2 records the settings tap before opening the settings page.
        AnalyticsTracker.getInstance().trackTabMyClick(2);
        ARouter.getInstance().build("/user/MySettingActivity").navigation();
    }
}
