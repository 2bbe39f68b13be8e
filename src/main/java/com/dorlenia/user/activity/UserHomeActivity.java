/*
 * Shows a user's profile page, either the signed-in user's own or someone else's, depending on
 * whether personUid equals the logged-in UID. initView fills in defaults and sizes the cover, and
 * initData asks the presenter for the profile. showOtherUserInfo binds the reply, builds the
 * three-tab pager on the first reply and ends pull-to-refresh. The userInfo field keeps the last
 * reply and is read by most click and EventBus handlers, while isSelfProfile decides which
 * controls and texts appear. Follow, block, chat and cover upload go through three presenters, and
 * a cover or avatar change makes onDestroy clear the image caches.
 */
package com.dorlenia.user.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jakewharton.rxbinding2.view.RxView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.norberex.basecore.image.ImageLoaderHelper;
import com.norberex.basecore.util.BitmapSaveUtils;
import com.norberex.basecore.util.BitmapUtils;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.StatusBarUtils;
import com.norberex.reuse.share.ui.ShareDialog;
import com.dorlenia.basebean.resp.RespGetUserInfo;
import com.dorlenia.common.base.ui.BaseBindingActivity;
import com.dorlenia.common.dialog.BottomSelectorDialog;
import com.dorlenia.common.dialog.normal.TwoOptionDialog;
import com.dorlenia.common.presenter.CommonPresenter;
import com.dorlenia.common.presenter.contracts.CommonContracts;
import com.dorlenia.common.response.BaseResponse;
import com.dorlenia.common.user.UserManager;
import com.dorlenia.user.R;
import com.dorlenia.user.contract.OtherPersonContract;
import com.dorlenia.user.contract.UploadUserInfoContract;
import com.dorlenia.user.databinding.MyActivityUserHomeBinding;
import com.dorlenia.user.databinding.MyItemCenterInfoBinding;
import com.dorlenia.user.presenter.OtherPersonPresenter;
import com.dorlenia.user.presenter.UploadUserInfoPresenter;

import app.callback.ClickListener;
import app.picker.PictureSelectHelper;
import app.support.CountFormatter;
import holder.Holder;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import resource.ResourceUtils;

import refresh.RefreshLayout;

import skin.support.content.res.SkinCompatResources;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Description :个人中心页面
 */
@Route(path = "/user/UserHomeActivity")
public class UserHomeActivity extends BaseBindingActivity<MyActivityUserHomeBinding, OtherPersonContract.IView,
        OtherPersonPresenter> implements OtherPersonContract.IView, UploadUserInfoContract.IView, CommonContracts.IView {
    /**
     * This is the same key the injector reads for personUid, and it passes a uid on to the medal,
     * fans, following and liked-content routes.
     */
    private static final String EXTRA_OTHER_UID = "key_person_uid";
    /**
     * The window is kept so the offset listener can switch system UI flags as the header
     * collapses.
     */
    public Window window;
    public MyItemCenterInfoBinding infoBinding;
    /**
     * setupTabs sets this, so later profile replies, such as those from pull-to-refresh, rebind
     * data without rebuilding the pager and tabs.
     */
    public boolean tabsReady;
    /**
     * This is null when the launch Intent lacks the key, and initView then falls back to the
     * logged-in UID. followUser parses it as a decimal int, with an empty value mapped to 0.
     */
    @Autowired(name = "key_person_uid")
    public String personUid;
    /**
     * This is the second argument to every followUser call here, and it stays 1 when the Intent
     * has no such extra.
     */
    @Autowired(name = "key_follow_source")
    public int followSource = 1;
    /**
     * This is the tab index that setupTabs opens first, so the default 1 opens the second page.
     * The second page-change callback keeps it equal to the page on screen.
     */
    @Autowired(name = "key_select_type")
    public int selectType = 1;
    /**
     * This is a one-shot flag: when it is true, setupTabs collapses the app bar with animation and
     * then clears it, so a later rebuild does not collapse again.
     */
    @Autowired(name = "key_boolean_select_type")
    public boolean booleanSelectType = false;
    @Autowired(name = "key_boolean_home_refresh")
    public boolean homeRefresh = false;
    public List<String> tabTitles;
    /**
     * This is the room left for the nickname. It is rebuilt from the screen width on each
     * showOtherUserInfo call and then reduced for each element shown beside the name.
     */
    public int nameMaxWidth;
    public RespGetUserInfo userInfo;
    /**
     * refreshOwnership sets this. It chooses own-profile behaviour in binding, click handling,
     * share content and the tab fragments' arguments.
     */
    public boolean isSelfProfile = false;
    public TwoOptionDialog optionDialog;
    public ShareDialog shareDialog;
    /**
     * Both presenters are attached in initView with this activity as their view. commonPresenter
     * sends follow requests and uploadPresenter sends the cover upload.
     */
    public CommonPresenter commonPresenter;
    public UploadUserInfoPresenter uploadPresenter;
    public BottomSelectorDialog bottomSelectorDialog;
    /**
     * This is set when an upload succeeds or the edit screen returns result 1, and onDestroy then
     * clears the image caches.
     */
    public boolean needsReload = false;

    @Override
    public boolean isInjectEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean shouldApplyNavBarStyle() {
        return false;
    }

    @Override
    public boolean isGuideEnabled() {
        return true;
    }

    /**
     * This callback follows presenter.startChatting. It opens the chat screen with the loaded
     * profile's uid, nickname and avatar, and does nothing if no profile has been loaded.
     */
    @Override
    public void showChatStarted(BaseResponse response) {
        if (userInfo != null) {
            ARouter.getInstance().build("/news/NewsChatActivity")
                    .withString("key_chat_another_uid", String.valueOf(userInfo.getUid()))
                    .withString("key_chat_nickname", userInfo.getNickname())
                    .withString("key_chat_avatar", userInfo.getProfile_image())
                    .navigation();
        }
    }

    /**
     * The dialog is created once and reused, including by the block flow. Its confirming listener
     * calls followUser with 1 as the last argument, whereas the follow button and event 70 pass 0.
     */
    public final void showUnfollowDialog() {
        if (optionDialog == null) {
            optionDialog = new TwoOptionDialog(activity);
        }
        optionDialog.showDialog(
                ResourceUtils.getString(R.string.are_you_sure_you_dont_care_anymore),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionDialog.dismiss();
                        commonPresenter.followUser(
                                Integer.parseInt(TextUtils.isEmpty(personUid)
                                        ? "0" : personUid),
                                followSource, 1);
                    }
                },
                ResourceUtils.getString(R.string.no_longer_follow),
                null,
                ResourceUtils.getString(R.string.think_again),
                true);
    }

    /**
     * This ends the loading shown in onActivityResult. It redraws the cover and avatar from the
     * URLs stored under user_cover_image and user_profile_image, using an empty string when either
     * is missing.
     */
    @Override
    public void showUploadSuccess() {
        hideLoading();
        ToastUtils.showShort(ResourceUtils.getString(R.string.avatar_uploaded_successfully));
        ImageLoaderHelper.loadImageWithListener(DataSaveUtils.getInstance().getStringOrDefault("user_cover_image", ""),
                binding.otherCenterCover, null, false);
        ImageLoaderHelper.loadAvatarWithListener(DataSaveUtils.getInstance().getStringOrDefault("user_profile_image", ""),
                infoBinding.otherCenterAvatar, null, false);
        needsReload = true;
    }

    @Override
    public void showAccountClosed() {
        // A ViewStub loses its parent once inflated, and inflating again throws, so the stub is
        // inflated only on the first closed-account response.
        if (binding.vsAccountLogoutStub.getParent() != null) {
            binding.vsAccountLogoutStub.inflate();
        }
        // initView hides the toolbar in favour of the collapsing header, but a closed account
        // shows it instead and ends any running refresh.
        setToolbarVisibility(View.VISIBLE);
        hideTitleSubject();
        binding.srlRefreshLayout.finishRefresh();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOtherUserInfo(final RespGetUserInfo info) {
        // Worked example at 3 px per dp, taking each dimen as the dp in its name: a 1080 px screen
        // gives 1080 - 285 = 795. The 82 dp cut below leaves 549, a type 2 or 3 label brings it to
        // 468, and a medal brings it to 408.
        nameMaxWidth = DeviceUtils2.getScreenWidth() - ResourceUtils.getDimension(R.dimen.dp_95);
        stopGuide();
        userInfo = info;
        // The cover's height is known only after layout, so the URL is resized to that height
        // inside a posted Runnable rather than at once.
        binding.otherCenterCover.post(new Runnable() {
            @Override
            public void run() {
                ImageLoaderHelper.loadImage(ImageLoaderHelper.resizeUrl(info.getCover_image(),
                        binding.otherCenterCover.getHeight())
                        , binding.otherCenterCover);

            }
        });

        ImageLoaderHelper.loadAvatar(info.getProfile_image(), infoBinding.otherCenterAvatar);
        // Zero counts are tested on the raw strings before formatting. A disabled view receives no
        // clicks, so the fans or following list can't be opened from a zero count.
        if (TextUtils.equals(info.getFansCount(), "0")) {
            binding.otherCenterFansNum.setEnabled(false);
        }
        if (TextUtils.equals(info.getFollowCount(), "0")) {
            binding.otherCenterFollowNum.setEnabled(false);
        }

        binding.otherCenterPraiseNum.setText(CountFormatter.formatCountString(info.getPraiseCount()));
        binding.otherCenterFansNum.setText(CountFormatter.formatCountString(info.getFansCount()));
        binding.otherCenterFollowNum.setText(CountFormatter.formatCountString(info.getFollowCount()));
        binding.tbNickname.setText(info.getNickname());
        // The introduction stays enabled, and so opens the edit screen on tap, only on one's own
        // profile when no description exists yet.
        if (!TextUtils.isEmpty(info.getDescription())) {
            infoBinding.mMyCenterIntroduction.setText(info.getDescription());
            infoBinding.mMyCenterIntroduction.setEnabled(false);
        } else if (isSelfProfile) {
            infoBinding.mMyCenterIntroduction.setText(ResourceUtils.getString(R.string.you_havent_filled_in_your_profile_yet));
            infoBinding.mMyCenterIntroduction.setEnabled(true);
        } else {
            infoBinding.mMyCenterIntroduction.setText(ResourceUtils.getString(R.string.this_person_is_very_lazy_and_has_nothing_left));
            infoBinding.mMyCenterIntroduction.setEnabled(false);
        }
        // Both branches take the same width off. Only another user's page sets the follow button:
        // isFollow 0 shows it and any other value hides it.
        if (!isSelfProfile) {
            //去除私信和更多占用宽度
            nameMaxWidth = nameMaxWidth - ResourceUtils.getDimension(R.dimen.dp_82);
            if (info.isFollow() == 0) {
                setFollowState(0);
            } else {
                setFollowState(1);
            }
        } else {
            nameMaxWidth = nameMaxWidth - ResourceUtils.getDimension(R.dimen.dp_82);
        }
        // Chat is hidden when close_chat is "1" and shown for any other value, including null.
        if (TextUtils.equals("1", info.getClose_chat())) {//0未关闭、1已关闭
            binding.imgChat.setVisibility(View.GONE);
        } else {
            binding.imgChat.setVisibility(View.VISIBLE);
        }
        // User types 2 and 3 show the label and shrink the name by its width. Type 4 shows a
        // separate label that takes no name width.
        if (info.getUser_type() == 2 || info.getUser_type() == 3) {
            infoBinding.mMyCenterLabel.setVisibility(View.VISIBLE);
            nameMaxWidth = nameMaxWidth - ResourceUtils.getDimension(R.dimen.dp_27);
        }
        if (info.getUser_type() == 4) {
            infoBinding.imgCreationLabel.setVisibility(View.VISIBLE);
        }
        // The medal shows only when its first cover URL is non-empty. Its width must be subtracted
        // before setMaxWidth further down.
        if (info.getShow_medal() != null && !TextUtils.isEmpty(info.getShow_medal().getCover_1())) {
            infoBinding.imgMedal.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadImage(info.getShow_medal().getCover_1(), infoBinding.imgMedal);
            nameMaxWidth = nameMaxWidth - ResourceUtils.getDimension(R.dimen.dp_20);
        } else {
            infoBinding.imgMedal.setVisibility(View.GONE);
        }
        infoBinding.otherCenterName.setMaxWidth(nameMaxWidth);
        infoBinding.otherCenterName.setText(info.getNickname());
        if (!TextUtils.isEmpty(info.getLocation())) {
            infoBinding.tvIpLocation.setVisibility(View.VISIBLE);
            infoBinding.tvIpLocation.setText(ResourceUtils.getString(R.string.user_ip_location, info.getLocation()));
        }

        // The level icon is looked up by name, so level 3 reads drawable ic_user_level3.
        // getIdentifier returns 0 when no drawable has that name.
        ApplicationInfo appInfo = getContext().getApplicationInfo();
        String imgName = "ic_user_level" + info.getLevel();
        int resID = getContext().getResources().getIdentifier(imgName, "drawable", appInfo.packageName);
        infoBinding.otherCenterGrade.setImageResource(resID);

        // A non-empty kick description hides the edit, follow, more and chat controls, overriding
        // the visibility set above and in refreshOwnership.
        if (TextUtils.isEmpty(info.getKick_desc())) {
            infoBinding.tvBanDesc.setVisibility(View.GONE);
        } else {
            infoBinding.tvBanDesc.setVisibility(View.VISIBLE);
            infoBinding.tvBanDesc.setText(info.getKick_desc());
            infoBinding.tvEditInfo.setVisibility(View.GONE);
            infoBinding.otherFollow.setVisibility(View.GONE);
            binding.tbRight.setVisibility(View.GONE);
            binding.imgChat.setVisibility(View.GONE);
        }
        // The pager is built only on the first reply, after userInfo is set, so the fragments
        // created from it can read the loaded uid.
        if (!tabsReady) {
            setupTabs();
        }
        binding.srlRefreshLayout.finishRefresh();

        // Labels are appended, not replaced. When the row already has more than one child, as
        // after an earlier call added its days label, the method stops here, and gender and labels
        // keep their first values.
        if (infoBinding.llUserLabel.getChildCount() > 1) return;
        // Gender 0 hides the tag, 1 and 2 pick the icon and text, and any other value leaves the
        // tag as it was.
        if (info.getGender() == 0) {
            infoBinding.llGender.setVisibility(View.GONE);
        } else if (info.getGender() == 1) {
            infoBinding.llGender.setVisibility(View.VISIBLE);
            infoBinding.llGender.setBackground(SkinCompatResources.getDrawable(this, R.drawable.bg_c40_4r));
            infoBinding.imgGender.setImageResource(R.drawable.ic_boy_dark);
            infoBinding.tvGender.setText(ResourceUtils.getString(R.string.boy));
        } else if (info.getGender() == 2) {
            infoBinding.llGender.setVisibility(View.VISIBLE);
            infoBinding.llGender.setBackground(SkinCompatResources.getDrawable(this, R.drawable.bg_c40_4r));
            infoBinding.imgGender.setImageResource(R.drawable.ic_girl_dark);
            infoBinding.tvGender.setText(ResourceUtils.getString(R.string.girl));
        }
        LinearLayout.LayoutParams paramsDay = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The margin is a raw 8 px, the padding is 8 dp through dpToPx, and setTextSize(12) is 12
        // sp.
        paramsDay.setMargins(8, 0, 0, 0);
        TextView nickTvDay = new TextView(activity);
        nickTvDay.setText(ResourceUtils.getString(R.string.join_the_nubia_community_days, info.getJoinCountDays()));
        nickTvDay.setIncludeFontPadding(false);
        nickTvDay.setBackground(SkinCompatResources.getDrawable(this, R.drawable.bg_c40_4r));
        nickTvDay.setHeight(ResourceUtils.getDimension(R.dimen.dp_20));
        nickTvDay.setGravity(Gravity.CENTER);
        nickTvDay.setPaddingRelative(
                DeviceUtils2.dpToPx(8),
                0,
                DeviceUtils2.dpToPx(8),
                0);
        nickTvDay.setTextColor(SkinCompatResources.getColor(this, R.color.c3));
        nickTvDay.setTextSize(12);
        nickTvDay.setLayoutParams(paramsDay);
        infoBinding.llUserLabel.addView(nickTvDay);

        // One chip is added per title, styled like the days chip, and a null or empty list adds
        // none.
        if (info.getTitle_name() != null && info.getTitle_name().size() != 0) {
            for (int i = 0; i < info.getTitle_name().size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(8, 0, 0, 0);
                TextView nickNameTv = new TextView(activity);
                nickNameTv.setText(info.getTitle_name().get(i));
                nickNameTv.setIncludeFontPadding(false);
                nickNameTv.setBackground(SkinCompatResources.getDrawable(this, R.drawable.bg_c40_4r));
                nickNameTv.setHeight(ResourceUtils.getDimension(R.dimen.dp_20));
                nickNameTv.setGravity(Gravity.CENTER);
                nickNameTv.setPaddingRelative(
                        DeviceUtils2.dpToPx(8),
                        0,
                        DeviceUtils2.dpToPx(8),
                        0);
                nickNameTv.setTextColor(SkinCompatResources.getColor(this, R.color.c3));
                nickNameTv.setTextSize(12);
                nickNameTv.setLayoutParams(params);
                infoBinding.llUserLabel.addView(nickNameTv);
            }
        }
    }

    /**
     * The UID row is shown for one's own profile or when isFollow is true, and this method never
     * hides it.
     */
    @Override
    public void showFollowResult(boolean isFollow, String UID) {

        if (isSelfProfile || isFollow) {
            infoBinding.tvUid.setVisibility(View.VISIBLE);
            infoBinding.tvUid.setText(String.format("UID:%s", UID));
        }
    }

    @Override
    public OtherPersonContract.IView getMvpView() {
        return this;
    }

    @Override
    public OtherPersonPresenter getPresenter() {
        return new OtherPersonPresenter();
    }

    @Override
    public MyActivityUserHomeBinding createContentBinding() {
        return MyActivityUserHomeBinding.inflate(getLayoutInflater());
    }

    /**
     * The method is declared to throw so it fits the RxJava Consumer of the tvUid subscription.
     * Without a loaded profile the tap does nothing.
     */
    private void copyUserUid(Object v) throws Exception {
        if (userInfo != null) {
            ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            manager.setPrimaryClip(ClipData.newPlainText("userUid", String.valueOf(userInfo.getUid())));
            ToastUtils.showShort(ResourceUtils.getString(R.string.copied_to_clipboard));
        }

    }

    /**
     * This opens the medal list for the loaded profile's uid, and a tap before loading does
     * nothing.
     */
    private void openMedalList(Object v) throws Exception {

        if (userInfo != null) {
            ARouter.getInstance().build("/user/UserMedalActivity")
                    .withString(EXTRA_OTHER_UID, String.valueOf(userInfo.getUid())).navigation();
        }
    }

    /**
     * The state is written into userInfo, so the profile must be loaded first. A value of 1 hides
     * the follow button and every other value shows it.
     */
    public final void setFollowState(int followState) {
        userInfo.setFollow(followState);
        if (followState == 1) {
            infoBinding.otherFollow.setVisibility(View.GONE);
        } else {
            infoBinding.otherFollow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * userInfo and isSelfProfile are read when ViewPager2 creates each page, so a page reflects
     * the profile at that moment. Position 0 is works, 1 is the feed and any other is liked
     * content, matching the title order in setupTabs.
     */
    public class ContentPagerAdapter extends FragmentStateAdapter {

        public ContentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = null;
            if (position == 0) {
                // 作品
                fragment = (Fragment) ARouter.getInstance().build("/user/CenterWorksFragment")
                        .withString("key_person_uid", userInfo == null ? "" : String.valueOf(userInfo.getUid()))
                        .withInt("key_person_type", isSelfProfile ? 1 : 0).navigation();
            } else if (position == 1) {
                // 动态
                int personType = 1;
                // The feed source is 15 when the profile's uid equals the logged-in UID and 2
                // otherwise, so the initial 1 is always replaced.
                if (userInfo != null && TextUtils.equals(
                        String.valueOf(userInfo.getUid()),
                        UserManager.getInstance().getUserUID())) {
                    personType = 15;
                } else {
                    personType = 2;
                }
                String userId = "";
                if (userInfo != null) {
                    userId = String.valueOf(userInfo.getUid());
                }
                fragment = (Fragment) ARouter.getInstance().build("/home/FocusFlowFragment")
                        .withInt("key_focus_from", personType)
                        .withInt("key_orderType", 0)
                        .withInt("key_type", 6)
                        .withString("key_focus_user_id", userId).navigation();
            } else {
                fragment = (Fragment) ARouter.getInstance().build("/user/LikeContentFragment")
                        .withInt("key_from_type", 6)
                        .withString(EXTRA_OTHER_UID, userInfo == null ? ""
                                : String.valueOf(userInfo.getUid()))
                        .withInt("key_content_praise_flag",
                                isSelfProfile ? 1 : 2)
                        .navigation();
            }

            return fragment;
        }

        @Override
        public int getItemCount() {
            // The count is zero until setupTabs fills tabTitles, and three afterwards.
            return tabTitles == null ? 0 : tabTitles.size();
        }
    }

    @Override
    public void initView() {
        super.initView();
        setToolbarVisibility(View.GONE);

        infoBinding = binding.clUserInfo;
        window = getWindow();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // infoBinding must be assigned and personUid defaulted before refreshOwnership runs,
        // because it reads both.
        if (TextUtils.isEmpty(personUid)) {
            personUid = UserManager.getInstance().getUserUID();
        }

        refreshOwnership();
        commonPresenter = new CommonPresenter();
        attachPresenter(commonPresenter, this);
        uploadPresenter = new UploadUserInfoPresenter();
        attachPresenter(uploadPresenter, this);
        binding.otherCenterToolbar.setPadding(
                0,
                StatusBarUtils.getStatusBarHeight(this),
                0,
                0);
        // The cover gets a 3:4 portrait height: a width of 1080 px gives 1080 * 4 / 3 = 1440 px,
        // and bgCover receives the same params.
        int displayWidth = DeviceUtils2.getDisplayWidth(activity);
        int contentHight = displayWidth * 4 / 3;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.otherCenterCover.getLayoutParams();
        layoutParams.height = contentHight;
        binding.otherCenterCover.setLayoutParams(layoutParams);
        binding.bgCover.setLayoutParams(layoutParams);
        startGuides(infoBinding.otherCenterName,
                infoBinding.mMyCenterIntroduction);
    }

    /**
     * This runs in initView before any profile arrives. For another user userInfo is still null,
     * so the chat button starts hidden until showOtherUserInfo applies close_chat.
     */
    public final void refreshOwnership() {
        if (TextUtils.equals(personUid, UserManager.getInstance().getUserUID())) {
            isSelfProfile = true;
            infoBinding.tvEditInfo.setVisibility(View.VISIBLE);
            binding.imgChat.setVisibility(View.GONE);
            infoBinding.otherFollow.setVisibility(View.GONE);
            infoBinding.tvMedalName.setText(ResourceUtils.getString(R.string.my_medal));
        } else {
            isSelfProfile = false;
            infoBinding.otherFollow.setVisibility(View.VISIBLE);
            if (userInfo != null && TextUtils.equals("0", userInfo.getClose_chat())) {
                binding.imgChat.setVisibility(View.VISIBLE);
            } else {
                binding.imgChat.setVisibility(View.GONE);
            }
            infoBinding.tvEditInfo.setVisibility(View.GONE);
            infoBinding.tvMedalName.setText(ResourceUtils.getString(R.string.his_medal));
        }
    }

    public final void openAlbum() {
        // Request code CHOOSE_REQUEST must match the camera request and the check in
        // onActivityResult.
        PictureSelectHelper.getInstance().openImages(activity, true, PictureConfig.CHOOSE_REQUEST, 1, 1, 1);
    }

    /**
     * The listener is set again on each call. Option one opens the album, and option two opens the
     * camera with a square crop and compression; both report to onActivityResult under
     * CHOOSE_REQUEST.
     */
    public final void showCameraOptions() {
        if (bottomSelectorDialog == null) {
            bottomSelectorDialog = new BottomSelectorDialog(activity);
        }
        bottomSelectorDialog.setDialogClickListener(new BottomSelectorDialog.BottomOptionListener() {
            @Override
            public void onOptionOne() {
                bottomSelectorDialog.dismiss();
                openAlbum();
            }

            @Override
            public void onOptionTwo() {
                bottomSelectorDialog.dismiss();
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .isEnableCrop(true)
                        .isCompress(true)
                        .withAspectRatio(1, 1)
                        .cutOutQuality(10)
                        .minimumCompressSize(100)
                        .showCropFrame(false)
                        .synOrAsy(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        bottomSelectorDialog.showOptions(ResourceUtils.getString(R.string.choose_photo), ResourceUtils.getString(R.string.take_pictures));
    }

    /**
     * The cover goes through scale, compress, save to a file, then upload. Any step that yields
     * null hides the loading indicator, shows a failure toast and stops, so the upload presenter
     * only receives a non-null file.
     */
    public final void processCoverBitmap(Bitmap bitmap, String coverImageUrl) {
        if (bitmap == null) {
            hideLoading();
            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
            return;
        }
        Bitmap scaled = BitmapUtils.scaleBitmap(bitmap, 100.0, 100.0);
        if (scaled == null) {
            hideLoading();
            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
            return;
        }
        Bitmap compressed = BitmapUtils.compressBitmap(scaled);
        if (compressed == null) {
            hideLoading();
            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
            return;
        }
        File saved = BitmapSaveUtils.saveBitmapFile(activity, compressed);
        if (saved == null) {
            hideLoading();
            ToastUtils.showShort(ResourceUtils.getString(R.string.upload_failed_please_try_again));
            return;
        }
        uploadPresenter.updateUserField("coverImageUrl", coverImageUrl, "", saved);
    }

    @Override
    public void initListener() {
        super.initListener();
        // This keeps the tab strip in step when the page is swiped. The second callback below does
        // the same and also records selectType.
        binding.otherCenterViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position <= binding.otherCenterTab.getChildCount()) {
                    binding.otherCenterTab.selectTab(binding.otherCenterTab.getTabAt(position));
                }
            }
        });
        // Pull-to-refresh reloads the same profile, and showOtherUserInfo or showAccountClosed
        // ends the refresh animation.
        binding.srlRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NotNull RefreshLayout refreshLayout) {
                presenter.loadUserInfo(personUid);
            }
        });
        // Each click stream passes the first tap in every one-second window and drops the rest. A
        // cover tap opens the photo options only on one's own profile.
        RxView.clicks(binding.otherCenterCover)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (isSelfProfile) {
                            showCameraOptions();
                        }
                    }
                });
        binding.otherPersonCenterAppbar.addOnOffsetChangedListener(offsetListener);
        binding.otherCenterViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectType = position;
                if (position <= binding.otherCenterTab.getChildCount()) {
                    binding.otherCenterTab.selectTab(binding.otherCenterTab.getTabAt(position));
                }
            }
        });
        // isFollow 0 sends a follow request with 0 as the last argument, and 1 asks for
        // confirmation first. Other values, and taps before the profile loads, are ignored.
        RxView.clicks(infoBinding.otherFollow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (userInfo == null) return;
                        if (userInfo.isFollow() == 0) {
                            commonPresenter.followUser(
                                    Integer.parseInt(TextUtils.isEmpty(personUid)
                                            ? "0" : personUid),
                                    followSource, 0);
                        } else if (userInfo.isFollow() == 1) {
                            showUnfollowDialog();
                        }
                    }
                });
        RxView.clicks(binding.tbBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        finish();
                    }
                });
        // The share text falls back to the join-days message when the profile has no description.
        // One's own profile shares that message with copy-link. Another user's profile shares a
        // nickname message and adds the block and follow state plus a report option.
        RxView.clicks(binding.tbRight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (userInfo == null) return;
                        String hintContent = userInfo.getDescription();
                        if (TextUtils.isEmpty(hintContent)) {
                            hintContent = ResourceUtils.getString(R.string.share_community,
                                    userInfo.getJoinCountDays());
                        }
                        // onShareDialogDismissed clears the field, so the next tap builds a fresh
                        // dialog. The isAdded and isVisible check keeps it from showing twice.
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(activity, new ClickListener() {
                                @Override
                                public void onShareDialogDismissed() {
                                    shareDialog = null;
                                }
                            });
                        }
                        if (!shareDialog.isAdded() && !shareDialog.isVisible()) {
                            if (isSelfProfile) {
                                shareDialog.setShareContent(ResourceUtils.getString(R.string.share_community,
                                                userInfo.getJoinCountDays())
                                                , userInfo.getCover_image(), hintContent).
                                        setPosterDetails(userInfo.getUser_type(), userInfo.getTitle_name(), userInfo.getNickname(),
                                                userInfo.getProfile_image(), userInfo.getCover_image(), 6,
                                                userInfo.getJoinCountDays()).enableCopyLink().showShareWithIdText(getSupportFragmentManager(), personUid,
                                        "21", "0");
                            } else {
                                shareDialog.setShareContent(ResourceUtils.getString(R.string.other_share_community,
                                                userInfo.getNickname()),
                                        userInfo.getCover_image(), hintContent).
                                        setPosterDetails(userInfo.getUser_type(), userInfo.getTitle_name(), userInfo.getNickname(),
                                                userInfo.getProfile_image(), userInfo.getCover_image(), 6,
                                                userInfo.getJoinCountDays())
                                        .setBlock(userInfo.getIsBlock()).setAttention(userInfo.isFollow()).enableCopyLink().enableReport().showShareWithIdText(getSupportFragmentManager(), personUid,
                                        "21", "0");
                            }
                        }
                    }
                });
        // Request code 1 must match the requestCode == 1 check in onActivityResult, which redraws
        // images when the edit screen returns result 1.
        RxView.clicks(infoBinding.tvEditInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance()
                                .build("/user/EditInfoActivity")
                                .navigation(activity, 1);
                    }
                });
        RxView.clicks(binding.otherCenterFansNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance()
                                .build("/user/MyFansActivity")
                                .withString(EXTRA_OTHER_UID, personUid)
                                .navigation();
                    }
                });
        RxView.clicks(binding.otherCenterFollowNum)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance()
                                .build("/user/MyAttentionActivity")
                                .withString(EXTRA_OTHER_UID, personUid)
                                .navigation();
                    }
                });
        RxView.clicks(infoBinding.mMyCenterIntroduction)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ARouter.getInstance()
                                .build("/user/MyIntroductionActivity")
                                .withInt("key_change_desc_type", 1)
                                .navigation();
                    }
                });
        // Signed-out users are sent to login. Otherwise the presenter starts the chat, and
        // showChatStarted then opens it.
        RxView.clicks(binding.imgChat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager.getInstance().isLogin()) {
                            ARouter.getInstance().build("/login/PerLoginActivity").
                                    navigation();
                        } else {
                            if (userInfo != null) {
                                presenter.startChatting(String.valueOf(userInfo.getUid()));
                            }
                        }
                    }
                });
        RxView.clicks(infoBinding.tvUid)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(o -> copyUserUid(o));

        RxView.clicks(infoBinding.fmMedalList)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle())
                .subscribe(o -> openMedalList(o));
    }

    /**
     * The titles are cleared and refilled, so exactly three remain on any call, and their order
     * must match the positions in createFragment. An offscreen limit of 3 keeps every page alive.
     */
    public final void setupTabs() {
        if (tabTitles != null && tabTitles.size() != 0) {
            tabTitles.clear();
            binding.otherCenterTab.removeAllTabs();
        }
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        tabTitles.add(ResourceUtils.getString(R.string.works));
        tabTitles.add(ResourceUtils.getString(R.string.common_dynamic));
        tabTitles.add(ResourceUtils.getString(R.string.like));

        ContentPagerAdapter pagerAdapter = new ContentPagerAdapter(this);
        binding.otherCenterViewpager.setAdapter(pagerAdapter);
        new TabLayoutMediator(binding.otherCenterTab, binding.otherCenterViewpager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles.get(position));
            }
        }).attach();

        // The adapter must be set before this call, and the default selectType of 1 opens the feed
        // tab.
        binding.otherCenterViewpager.setCurrentItem(selectType);
        binding.otherCenterViewpager.setOffscreenPageLimit(3);
        if (booleanSelectType) {
            binding.otherPersonCenterAppbar.setExpanded(false, true);
            booleanSelectType = false;
        }

        tabsReady = true;
    }

    /**
     * The toolbar fades in as the app bar collapses, so an offset of -100 gives alpha 0.5. Below
     * 1, dark icons sit over the cover and the toolbar colour carries that alpha. From 1 on, the
     * skinned icons and an opaque toolbar apply, and light themes also get the light-status-bar
     * flag.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            float titleAlpha = 0;
            int errorOffset = verticalOffset;
            if (verticalOffset < 0) {
                errorOffset = -verticalOffset;
            }
            // 折叠 200 像素后标题完全不透明
            titleAlpha = errorOffset / 200f;

            binding.tbNickname.setAlpha(titleAlpha);
            if (titleAlpha < 1) {
                binding.tbBack.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_back_dark));
                binding.otherCenterToolbar.setBackgroundColor(DeviceUtils2.withAlphaScale(SkinCompatResources.getColor(activity, R.color.c9), titleAlpha));
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                if (!isSelfProfile) {
                    binding.imgChat.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_chat_dark));
                    binding.tbRight.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_ver_more_dark));
                } else {
                    binding.tbRight.setImageDrawable(ResourceUtils.getDrawable(R.drawable.bt_share_dark));
                }
            } else {
                binding.tbBack.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bt_back));
                binding.otherCenterToolbar.setBackgroundColor(SkinCompatResources.getColor(activity, R.color.c9));
                if (!isSelfProfile) {
                    binding.tbRight.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_ver_more));
                    binding.imgChat.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.ic_chat));
                } else {
                    binding.tbRight.setImageDrawable(SkinCompatResources.getDrawable(activity, R.drawable.bt_share));
                }
                if (DeviceUtils2.isLightTheme()) {
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        }
    };


    @Override
    public void initData() {
        super.initData();
        // This is the first load, using personUid as already defaulted in initView.
        presenter.loadUserInfo(personUid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvents(Holder holder) {
        // Ids 69 to 72 are handled only while resumed: the block toggle, the follow toggle from
        // the share dialog, and follow or unfollow done. Every branch reads userInfo, so the
        // profile must be loaded first.
        if (holder.getEventId() == 69) {
            //拉黑用户
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            // Confirmation is asked only when blocking. Unblocking is sent directly, and
            // showRelationState later stores the new block state.
            if (userInfo.getIsBlock() == 0) {
                //非拉黑状态 → 拉黑
                if (optionDialog == null) {
                    optionDialog = new TwoOptionDialog(UserHomeActivity.this);
                }
                // In the confirmed call, argument 1 requests a block and 2 an unblock, chosen from
                // isBlock at the moment of the click.
                optionDialog.showDialog(ResourceUtils.getString(R.string.block_user_tips),
                        null, ResourceUtils.getString(R.string.common_cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionDialog.dismiss();
                                //拉黑接口
                                presenter.blockUser(personUid,
                                        userInfo.getIsBlock() == 0 ? 1 : 2);
                            }
                        }, ResourceUtils.getString(R.string.common_sure),
                        true);
            } else {
                //已经拉黑
                presenter.blockUser(personUid,
                        userInfo.getIsBlock() == 0 ? 1 : 2);
            }
        } else if (holder.getEventId() == 70) {
            //关注用户
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            // A followed user gets the unfollow confirmation, and any other state sends a follow
            // request at once.
            if (userInfo.getIsFollow() == 1) {
                showUnfollowDialog();
            } else {
                commonPresenter.followUser(Integer.parseInt((TextUtils.isEmpty(personUid) ? "0" : personUid)),
                        followSource, 0);
            }
        } else if (holder.getEventId() == 71) {
            // 已关注，粉丝数加一
            setFollowState(1);
            // Counts are stored as strings and must parse as decimal ints, so "12" becomes "13"
            // and is shown as that raw string.
            userInfo.setFansCount(String.valueOf(Integer.parseInt(userInfo.getFansCount()) + 1));
            binding.otherCenterFansNum.setText(userInfo.getFansCount());
        } else if (holder.getEventId() == 72) {
            // 已取消关注，粉丝数减一
            setFollowState(0);
            // The "0" check keeps the count from going negative, and setFollowState(0) above shows
            // the follow button again.
            if (!TextUtils.equals(userInfo.getFansCount(), "0")) {
                userInfo.setFansCount(String.valueOf(Integer.parseInt(userInfo.getFansCount()) - 1));
                binding.otherCenterFansNum.setText(userInfo.getFansCount());
            }


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The registration is checked first because EventBus throws when the same subscriber
        // registers twice. Events posted while the screen is paused are not received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();

    }

    /**
     * This stores the new block state, where 0 means not blocked. That state decides whether the
     * next event 69 asks for confirmation.
     */
    @Override
    public void showRelationState(int isBlock) {
        ToastUtils.showShort(ResourceUtils.getString(isBlock == 0 ? R.string.removed_from_the_blacklist : R.string.block_user_success));
        userInfo.setIsBlock(isBlock);
    }

    @Override
    public void showUploadError() {
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first picked item is used. The loading indicator stays until processCoverBitmap
        // fails or showUploadSuccess or showUploadError runs.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //选取封面图片
            if (PictureSelector.obtainMultipleResult(data).size() > 0) {
                String uploadPath = PictureSelector.obtainMultipleResult(data).get(0).getUploadPath();
                showLoading(ResourceUtils.getString(R.string.avatar_uploading));
                ImageLoaderHelper.loadBitmap(activity, uploadPath, new ImageLoaderHelper.BitmapLoadCallback() {
                    @Override
                    public void success(Bitmap bitmap) {
                        processCoverBitmap(bitmap, uploadPath);
                    }
                });
            }
        } else if (requestCode == 1 && resultCode == 1) {
            //编辑资料返回
            needsReload = true;
            // Returning from the edit screen with result 1 redraws the cover and avatar from the
            // stored URLs and marks the caches for clearing.
            ImageLoaderHelper.loadImageWithListener(DataSaveUtils.getInstance().getStringOrDefault("user_cover_image", ""),
                    binding.otherCenterCover, null, false);
            ImageLoaderHelper.loadAvatarWithListener(DataSaveUtils.getInstance().getStringOrDefault("user_profile_image", ""),
                    infoBinding.otherCenterAvatar, null, false);
        }
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before super.onDestroy. Both the memory and disk caches are
        // cleared afterwards through the application context, but only when needsReload is set.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (optionDialog != null) {
            optionDialog.dismiss();
            optionDialog = null;
        }
        super.onDestroy();
        if (needsReload) {
            ImageLoaderHelper.clearMemoryCache(ResourceUtils.getAppContext());
            ImageLoaderHelper.clearDiskCache(ResourceUtils.getAppContext());
        }
    }
}
