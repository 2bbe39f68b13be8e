/*
 * Drives the signed-in user's profile tab: it shows the name, rank progress, credits, post, fan
 * and follow counts, sign-in status and avatar, and opens the detail screens behind each entry.
 * Data comes from two POST requests whose callbacks store the parsed bean in a field and post a
 * numbered message to the shared handler, which does all view updates. Login state is the pair of
 * uid and token from BaseFragment: both non-empty means logged in, and signing out clears them,
 * the stored Authentication value and WebView cookies. Local broadcasts trigger reloads of the
 * background, avatar and day/night colours, and a global "refreshLogin" broadcast re-checks login;
 * receivers are registered in onActivityCreated and onResume and released in onDestroyView and
 * onDestroy.
 */
package cn.talletia.bbs.ui.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseFragment;
import cn.talletia.bbs.bean.PersonalCenterBean;
import cn.talletia.bbs.bean.UserInfoBean;
import cn.talletia.bbs.ui.activity.NavActivity;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.ui.activity.me.MeAliasActivity;
import cn.talletia.bbs.ui.activity.me.MeCollectActivity;
import cn.talletia.bbs.ui.activity.me.MeFansActivity;
import cn.talletia.bbs.ui.activity.me.MeFollowActivity;
import cn.talletia.bbs.ui.activity.me.MeLevelActivity;
import cn.talletia.bbs.ui.activity.me.MeMedalActivity;
import cn.talletia.bbs.ui.activity.me.MeMoreServiceActivity;
import cn.talletia.bbs.ui.activity.me.MeMsgActivity;
import cn.talletia.bbs.ui.activity.me.MeRebackgroundActivity;
import cn.talletia.bbs.ui.activity.me.MeSettingActivity;
import cn.talletia.bbs.ui.activity.me.MeShowUserInfoActivity;
import cn.talletia.bbs.ui.activity.me.MeTaskActivity;
import cn.talletia.bbs.ui.activity.me.MyPostActivity;
import cn.talletia.bbs.ui.activity.sign.UserSignActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.SpUtil;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Hosted only by NavActivity, whose tabHandler it borrows to ask for the login screen; implements
 * the click and long-click listeners shared by most profile entries.
 */
public class NewsMeFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {
    private ImageView settingIcon, vipIcon, backgroundView;
    private TextView nameText, rankText, nextRankText, creditsText, growthText, postCount, fansCount,
            followCount, creditsTitle, fansTitle, followTitle, postTitle, signDaysText,
            collectionText, draftText, gradeText, medalText, vipText,
            serviceText, aliasText, messageText, taskText, signStatusText;
    private CircleImageView avatarView;
    /**
     * Last background URL read from SpUtil key "MSTRING_BG"; empty means the bundled default image
     * is used.
     */
    private String backgroundUrl;
    private LinearLayout followLayout, fansLayout, postLayout, signLayout, collectionLayout,
            draftLayout, gradeLayout, medalLayout, vipLayout,
            serviceLayout, aliasLayout, messageLayout, taskLayout,
            infoNameLayout, functionBgLayout, postInfoLayout, rootLayout;
    private RelativeLayout infoLoadLayout;
    private ImageView nextRankIcon;
    private View rankProgressView, dividerView;
    private View unreadDot;
    /**
     * Raw personal_center response; centerInfo holds its result once errCode is 0 and is what
     * message 1 binds to the views.
     */
    private PersonalCenterBean personalCenter;
    private PersonalCenterBean.CenterBean centerInfo;
    /**
     * Raw user_info response; userResult holds its result for message 2 and is reset to null on
     * logout.
     */
    private UserInfoBean userInfo;
    private UserInfoBean.Result userResult;
    private Dialog loadingDialog = null;
    public static final int CHECK_LOGIN = 2;
    private final int defaultCode = 20;
    private final int fallbackCode = 21;

    int loginState = 0;

    /**
     * Taken from NavActivity in onActivityCreated; null until then, so promptLogin must not run
     * before that.
     */
    private Handler navHandler;
    private boolean loginPromptShown = false;
    public static final String EXTRA_TAB = "tab";
    /**
     * Tab index read from the host intent's "tab" extra; stays -2 when the extra is absent.
     */
    protected int selectedTab = -2;

    /**
     * Set to true whenever an avatar-changed broadcast arrives.
     */
    private boolean avatarChanged = false;
    private BroadcastReceiver avatarReceiver, backgroundReceiver, nightModeReceiver;
    /**
     * URL of the avatar last handed to Picasso; used to skip reloading an unchanged avatar and
     * reset to "" on logout so the next login always reloads it.
     */
    private String lastAvatarUrl = "";

    /**
     * Every view change funnels through here: network callbacks and receivers post a message code
     * instead of touching views, so the work runs on the thread whose Looper this handler was
     * created on, the one that built the fragment. Codes used: 1 bind profile, 2 reload avatar, 6
     * reload background, 8 show logged-out state, 66 re-check login, 101 apply day/night colours.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Binds centerInfo after a successful personal_center reply; any exception, such
                // as a missing nested group object, is swallowed and leaves the remaining views as
                // they were.
                case 1:
                    try {
                        //获取信息成功
                        infoNameLayout.setVisibility(View.VISIBLE);
                        infoLoadLayout.setVisibility(View.VISIBLE);
                        growthText.setVisibility(View.VISIBLE);
                        rankText.setVisibility(View.VISIBLE);
                        nameText.setText(centerInfo.username);
                        rankText.setText(centerInfo.grouptitle);
                        creditsText.setText(centerInfo.extcredits2);
                        // Admins show only their credits with no next rank; other users get
                        // "credits/threshold", e.g. "成长值  350/500" when credits is 350 and the
                        // next group starts at 500.
                        if (centerInfo.group.is_admin){
                            growthText.setText("成长值  "+centerInfo.credits);
                            nextRankText.setVisibility(View.GONE);
                        }else {
                            growthText.setText("成长值  " + centerInfo.credits + "/" + centerInfo.group.next.creditshigher);
                            rankText.setText(centerInfo.group.current.grouptitle);
                            nextRankText.setText(centerInfo.group.next.grouptitle);
                            System.out.println(nextRankIcon.getWidth());
                            // The progress view's width is the part of the next-rank icon not yet
                            // earned: icon width 200 and percent 0.3 give 200 - 60 = 140; percent
                            // 0 gives the full 200. If the icon has not been laid out yet,
                            // getWidth is 0 and so is the result.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rankProgressView.getLayoutParams();
                            if (centerInfo.group.percent == 0f) {
                                layoutParams.width = nextRankIcon.getWidth();
                            } else {
                                layoutParams.width = nextRankIcon.getWidth() - (int) (centerInfo.group.percent * nextRankIcon.getWidth());
                                System.out.println(layoutParams.width);
                            }
                            rankProgressView.setLayoutParams(layoutParams);
                        }

                        postCount.setText(centerInfo.posts);
                        fansCount.setText(centerInfo.following);
                        followCount.setText(centerInfo.follower);
                        // isSign "2" shows the not-signed label, any other value the signed label;
                        // both branches show the streak text built as prefix + signDays + suffix.
                        if (centerInfo.isSign.equals("2")) {
                            signStatusText.setText(String.valueOf(getResources().getText(R.string.me_news_no_sign)));
                            signDaysText.setVisibility(View.VISIBLE);
                            signDaysText.setText(getResources().getText(R.string.me_news_sign_day) + centerInfo.signDays + getResources().getText(R.string.me_news_sign_days));
                        } else {
                            signStatusText.setText(String.valueOf(getResources().getText(R.string.me_news_al_sign)));
                            signDaysText.setVisibility(View.VISIBLE);
                            signDaysText.setText(getResources().getText(R.string.me_news_sign_day) + centerInfo.signDays + getResources().getText(R.string.me_news_sign_days));
                        }
                        if (centerInfo.vip == 1) {
                            vipIcon.setVisibility(View.VISIBLE);
                        } else {
                            vipIcon.setVisibility(View.GONE);
                        }
                        // Reload the avatar only when the URL changed; NO_CACHE makes Picasso skip
                        // its memory cache both for lookup and storage.
                        if (lastAvatarUrl.equals("") || !lastAvatarUrl.equals(centerInfo.avatar)) {
                            Picasso.get()
                                    .load(centerInfo.avatar)
                                    .placeholder(R.mipmap.base_new_me_user_icon)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .into(avatarView);
                            lastAvatarUrl = centerInfo.avatar;

                        }
                        // Runs last so the unread badge reflects this reply's unread_num.
                        refreshUnreadBadge();
                    } catch (Exception e) {

                    }
                    break;
                // Reloads the avatar after the user_info reply; NO_CACHE on both memory and
                // network forces a fresh download so a just-changed picture shows even if its URL
                // is unchanged.
                case 2:
                    try {
                        System.out.println("fan2:" + userResult.avatar);
                        if (userResult != null) {
                            Picasso.get()
                                    .load(userResult.avatar)
                                    .placeholder(R.mipmap.base_new_me_user_icon)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                                    .networkPolicy(NetworkPolicy.NO_CACHE)
                                    .into(avatarView);
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Sent by the background receiver after the background is changed elsewhere.
                case 6:
                    loadBackground();
                    break;
                case 8:
                    try {
                        showLoggedOutState();
                    } catch (Exception e) {
                    }
                    break;
                // Sent from onResume and loadData so login is re-checked each time the tab becomes
                // active.
                case 66:
                    refreshLoginState();
                    break;
                // getIsnotifynew true selects palette 2 with the night card drawables, false
                // selects palette 1 with the normal ones; a new text view must be added to both
                // lists or it keeps the other mode's colour.
                case 101:
                    if (AppUtil.getIsnotifynew(getContext())) {
                        NightModeUtils.setBackGroundColor(getContext(), rootLayout, 2);
                        NightModeUtils.setViewGroundColor(getContext(), dividerView, 2);
                        NightModeUtils.setTextMeColor(getContext(), signStatusText, 2);
                        NightModeUtils.setTextMeColor(getContext(), signDaysText, 2);
                        NightModeUtils.setTextMeColor(getContext(), collectionText, 2);
                        NightModeUtils.setTextMeColor(getContext(), draftText, 2);
                        NightModeUtils.setTextMeColor(getContext(), gradeText, 2);
                        NightModeUtils.setTextMeColor(getContext(), medalText, 2);
                        NightModeUtils.setTextMeColor(getContext(), vipText, 2);
                        NightModeUtils.setTextMeColor(getContext(), serviceText, 2);
                        NightModeUtils.setTextMeColor(getContext(), taskText, 2);
                        NightModeUtils.setTextMeColor(getContext(), aliasText, 2);
                        NightModeUtils.setTextMeColor(getContext(), postTitle, 2);
                        NightModeUtils.setTextMeColor(getContext(), fansTitle, 2);
                        NightModeUtils.setTextMeColor(getContext(), followTitle, 2);
                        NightModeUtils.setTextMeColor(getContext(), postCount, 2);
                        NightModeUtils.setTextMeColor(getContext(), fansCount, 2);
                        NightModeUtils.setTextMeColor(getContext(), followCount, 2);
                        NightModeUtils.setTextMeColor(getContext(), creditsTitle, 2);
                        NightModeUtils.setTextMeColor(getContext(), growthText, 2);
                        NightModeUtils.setTextMeColor(getContext(), creditsText, 2);
                        NightModeUtils.setTextMeColor(getContext(), nameText, 2);
                        NightModeUtils.setTextMeColor(getContext(), rankText, 2);
                        NightModeUtils.setTextMeColor(getContext(), nextRankText, 2);

                        postInfoLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                        functionBgLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                    } else {
                        // Day mode colours the root through setBackGroundMeColor, while night mode
                        // uses setBackGroundColor.
                        NightModeUtils.setBackGroundMeColor(getContext(), rootLayout, 1);
                        NightModeUtils.setViewGroundColor(getContext(), dividerView, 1);
                        NightModeUtils.setTextMeColor(getContext(), signStatusText, 1);
                        NightModeUtils.setTextMeColor(getContext(), signDaysText, 1);
                        NightModeUtils.setTextMeColor(getContext(), collectionText, 1);
                        NightModeUtils.setTextMeColor(getContext(), draftText, 1);
                        NightModeUtils.setTextMeColor(getContext(), gradeText, 1);
                        NightModeUtils.setTextMeColor(getContext(), medalText, 1);
                        NightModeUtils.setTextMeColor(getContext(), vipText, 1);
                        NightModeUtils.setTextMeColor(getContext(), taskText, 1);
                        NightModeUtils.setTextMeColor(getContext(), serviceText, 1);
                        NightModeUtils.setTextMeColor(getContext(), aliasText, 1);
                        NightModeUtils.setTextMeColor(getContext(), postTitle, 1);
                        NightModeUtils.setTextMeColor(getContext(), fansTitle, 1);
                        NightModeUtils.setTextMeColor(getContext(), followTitle, 1);
                        NightModeUtils.setTextMeColor(getContext(), postCount, 1);
                        NightModeUtils.setTextMeColor(getContext(), fansCount, 1);
                        NightModeUtils.setTextMeColor(getContext(), followCount, 1);
                        NightModeUtils.setTextMeColor(getContext(), creditsTitle, 1);
                        NightModeUtils.setTextMeColor(getContext(), growthText, 1);
                        NightModeUtils.setTextMeColor(getContext(), creditsText, 1);
                        NightModeUtils.setTextMeColor(getContext(), nameText, 1);
                        NightModeUtils.setTextMeColor(getContext(), rankText, 1);
                        NightModeUtils.setTextMeColor(getContext(), nextRankText, 1);

                        postInfoLayout.setBackgroundResource(R.drawable.new_me_info_bg);
                        functionBgLayout.setBackgroundResource(R.drawable.new_me_info_bg);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Mirrors unread_num on the tab bar: above 0 it broadcasts the NavActivity3 action to the host
     * and shows the local dot, 0 or less broadcasts the _Gone action and hides it. Failures,
     * including a null centerInfo, are swallowed.
     */
    private void refreshUnreadBadge() {
        try {
            if (centerInfo.unread_num > 0) {
                Intent intent = new Intent("android.intent.action.CART_BROADCAST_NavActivity3");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                unreadDot.setVisibility(View.VISIBLE);
            } else {
                Intent intent = new Intent("android.intent.action.CART_BROADCAST_NavActivity3_Gone");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                unreadDot.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only inflates; views are looked up later in initViews once the host activity exists.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.log("3  onCreateView");
        return inflater.inflate(R.layout.fragment_news_me, container, false);
    }

    /**
     * Order matters: views must be found before loadBackground and the 101 theme message touch
     * them. The cast requires a NavActivity host; if it fails the exception is swallowed and
     * nothing after it runs, leaving listeners and receivers unset.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            LogUtil.log("3  onActivityCreated");
            navHandler = ((NavActivity) getActivity()).tabHandler;
            initViews();
            // Shows the saved or default background at once rather than waiting for a broadcast.
            loadBackground();
            registerBackgroundReceiver();
            // Posted rather than run directly, so the colours are applied on the handler's next
            // turn.
            handler.sendEmptyMessage(101);
            registerNightModeReceiver();
            registerAvatarReceiver();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the saved background URL each call so a change stored elsewhere is picked up when
     * message 6 arrives; an empty value loads the bundled image.
     */
    private void loadBackground() {
        try {
            backgroundUrl = SpUtil.getString(getContext(), "MSTRING_BG", "");
            if (!backgroundUrl.equals("")) {
                Picasso.get()
                        .load(backgroundUrl)
                        .into(backgroundView);
            } else {
                Picasso.get()
                        .load(R.mipmap.content_me_background)
                        .into(backgroundView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finds all views and wires listeners; must run before any handler message that touches views.
     */
    private void initViews() {

        initLoadProgress();

        // An absent extra keeps the current selectedTab, so the default -2 survives.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            selectedTab = intent.getIntExtra(EXTRA_TAB, selectedTab);
        }

        // Views are looked up in the activity's hierarchy, not the fragment's root, so these ids
        // must be unique in the activity or the first match is returned.
        rootLayout = getActivity().findViewById(R.id.me_news_ll_bg);
        settingIcon = getActivity().findViewById(R.id.me_news_iv_setting);
        vipIcon = getActivity().findViewById(R.id.me_news_iv_vip);
        avatarView = getActivity().findViewById(R.id.me_news_rv_icon);
        backgroundView = getActivity().findViewById(R.id.me_news_iv_bg);
        nameText = getActivity().findViewById(R.id.me_news_tv_name);
        rankText = getActivity().findViewById(R.id.me_news_tv_rank);
        nextRankText = getActivity().findViewById(R.id.me_news_tv_la_rank);
        nextRankIcon = getActivity().findViewById(R.id.me_news_iv_la_rank);
        rankProgressView = getActivity().findViewById(R.id.me_news_iv_ls_rank);
        dividerView = getActivity().findViewById(R.id.me_news_view_line);
        creditsText = getActivity().findViewById(R.id.me_news_tv_strive_number);
        creditsTitle = getActivity().findViewById(R.id.me_news_tv_jf_title);
        growthText = getActivity().findViewById(R.id.me_news_tv_grow_up);
        postInfoLayout = getActivity().findViewById(R.id.me_news_ll_info_post_bg);
        postTitle = getActivity().findViewById(R.id.me_news_tv_post_title);
        fansTitle = getActivity().findViewById(R.id.me_news_tv_fens_title);
        followTitle = getActivity().findViewById(R.id.me_news_tv_follow_title);
        postCount = getActivity().findViewById(R.id.me_news_tv_post_number);
        fansCount = getActivity().findViewById(R.id.me_news_tv_fens_number);
        followCount = getActivity().findViewById(R.id.me_news_tv_follow_number);
        postLayout = getActivity().findViewById(R.id.me_news_ll_post);
        fansLayout = getActivity().findViewById(R.id.me_news_ll_fans);
        followLayout = getActivity().findViewById(R.id.me_news_ll_follow);
        infoNameLayout = getActivity().findViewById(R.id.me_news_ll_info_name);
        infoLoadLayout = getActivity().findViewById(R.id.me_news_ll_info_load);
        signLayout = getActivity().findViewById(R.id.me_news_ll_sign);
        collectionLayout = getActivity().findViewById(R.id.me_news_ll_collection);
        draftLayout = getActivity().findViewById(R.id.me_news_ll_draft);
        gradeLayout = getActivity().findViewById(R.id.me_news_ll_grade);
        medalLayout = getActivity().findViewById(R.id.me_news_ll_medal);
        vipLayout = getActivity().findViewById(R.id.me_news_ll_vip);
        serviceLayout = getActivity().findViewById(R.id.me_news_ll_service);
        aliasLayout = getActivity().findViewById(R.id.me_news_ll_weib);
        messageLayout = getActivity().findViewById(R.id.me_news_ll_msg);
        taskLayout = getActivity().findViewById(R.id.me_news_ll_task);
        collectionText = getActivity().findViewById(R.id.me_news_tv_collection);
        draftText = getActivity().findViewById(R.id.me_news_tv_draft);
        gradeText = getActivity().findViewById(R.id.me_news_tv_grade);
        medalText = getActivity().findViewById(R.id.me_news_tv_medal);
        vipText = getActivity().findViewById(R.id.me_news_tv_vip);
        serviceText = getActivity().findViewById(R.id.me_news_tv_service);
        aliasText = getActivity().findViewById(R.id.me_news_tv_weib);
        messageText = getActivity().findViewById(R.id.me_news_tv_msg);
        taskText = getActivity().findViewById(R.id.me_news_tv_task);
        functionBgLayout = getActivity().findViewById(R.id.me_news_ll_function_bg);
        signStatusText = getActivity().findViewById(R.id.me_news_tv_sgin_type);
        signDaysText = getActivity().findViewById(R.id.me_news_tv_sgin_number);

        // These views share onClick, which first checks network and login.
        avatarView.setOnClickListener(this);
        postLayout.setOnClickListener(this);
        fansLayout.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        signLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        draftLayout.setOnClickListener(this);
        gradeLayout.setOnClickListener(this);
        medalLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        aliasLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        taskLayout.setOnClickListener(this);
        // Long press on the background opens the background picker; a plain tap only shows a hint.
        backgroundView.setOnLongClickListener(this);
        backgroundView.setOnClickListener(this);
        // Services and settings have their own listeners, so they open without the network and
        // login checks done in onClick.
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("9981", "我的服务");
                navigateTo(MeMoreServiceActivity.class);
            }
        });
        // Tapping the name only asks for login when logged out; when logged in it does nothing.
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotLoggedIn()) {
                    promptLogin();
                }
            }
        });
        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackEvent("27", "设置");
                navigateTo(MeSettingActivity.class);
            }
        });
    }

    /**
     * With network, a full uid and token load the profile, and a missing one switches to the
     * logged-out state, which also wipes the other. Offline, only both being empty logs out; a
     * half-set pair is left untouched until the network returns.
     */
    private void refreshLoginState() {
        try {
            if (baseUtil.isNetworkAvailable(getActivity())) {
                if (!"".equals(getToken()) && !"".equals(getUid())) {
                    loadPersonalCenter();
                } else {
                    showLoggedOutState();
                }
            } else {
                if ("".equals(getToken()) && "".equals(getUid())) {
                    showLoggedOutState();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resets every profile view to its guest value and clears stored credentials and WebView
     * cookies, then broadcasts so the tab badge hides and forum screens can refresh. Also reached
     * from message 8 when the server answers 1001.
     */
    private void showLoggedOutState() {
        userResult = null;
        rankText.setVisibility(View.GONE);
        nameText.setText(String.valueOf(getResources().getText(R.string.me_tv_login)));
        avatarView.setImageResource(R.mipmap.base_ls_m);
        signStatusText.setText(String.valueOf(getResources().getText(R.string.me_news_no_sign)));
        signDaysText.setVisibility(View.GONE);
        vipIcon.setVisibility(View.GONE);
        postCount.setText("0");
        fansCount.setText("0");
        followCount.setText("0");
        creditsText.setText("0");
        // Cleared so the next login's avatar is never skipped as unchanged.
        lastAvatarUrl = "";
        infoNameLayout.setVisibility(View.GONE);
        infoLoadLayout.setVisibility(View.GONE);
        growthText.setVisibility(View.GONE);
        SpUtil.putString(getActivity(), "zte_uid", "");
        SpUtil.putString(getActivity(), "zte_token", "");
        SpUtil.putString(getActivity(), "Authentication", "");
        clearCookies(getActivity());
        Intent intent = new Intent("android.intent.action.CART_BROADCAST_NavActivity3_Gone");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        Intent intent2 = new Intent("android.intent.action.CART_BROADCAST_FORUMS");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent2);
    }

    /**
     * Gates every shared entry on network first and login second: offline shows the no-internet
     * toast, logged out asks NavActivity for the login screen. Ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        if (baseUtil.isNetworkAvailable(getActivity())) {
            if (!"".equals(getUid()) && !"".equals(getToken())) {
                switch (v.getId()) {
                    case R.id.me_news_iv_bg:
                        Toast.makeText(getActivity(), "长按更换背景", Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.me_news_rv_icon:
                        // Opens the user info screen with the user's own uid as OtherId.
                        Intent intent = new Intent(getActivity(), MeShowUserInfoActivity.class);
                        intent.putExtra("OtherId", getUid());
                        startActivity(intent);
                        break;
                    case R.id.me_news_ll_post:
                        trackEvent("30", "我的帖子");
                        navigateTo(MyPostActivity.class);
                        break;
                    case R.id.me_news_ll_follow:
                        trackEvent("31", "我的_关注");
                        navigateTo(MeFollowActivity.class);
                        break;
                    case R.id.me_news_ll_fans:
                        trackEvent("30", "我的_粉丝");
                        navigateTo(MeFansActivity.class);
                        break;
                    case R.id.me_news_ll_sign:
                        trackEvent("35", "我的_签到");
                        navigateTo(UserSignActivity.class);
                        break;
                    case R.id.me_news_ll_collection:
                        trackEvent("101", "我的收藏");
                        navigateTo(MeCollectActivity.class);
                        break;
                    case R.id.me_news_ll_draft:
                        trackEvent("42", "我的草稿");
                        // Drafts and VIP open the shared web screen with a relative forum link
                        // instead of a native activity.
                        Intent intent5 = new Intent(getActivity(), CommonWebActivity.class);
                        intent5.putExtra("link", "forum.php?mod=app_draft");
                        navigateTo(intent5);
                        break;
                    case R.id.me_news_ll_weib:
                        trackEvent("43", "自定义小尾巴");
                        navigateTo(MeAliasActivity.class);
                        break;
                    case R.id.me_news_ll_grade:
                        trackEvent("39", "我的等级");
                        navigateTo(MeLevelActivity.class);
                        break;
                    case R.id.me_news_ll_task:
                        trackEvent("38", "我的任务");
                        navigateTo(MeTaskActivity.class);
                        break;
                    case R.id.me_news_ll_msg:
                        trackEvent("37", "我的消息");
                        navigateTo(MeMsgActivity.class);
                        // Besides opening messages, broadcasts CART_BROADCAST_Gone.
                        Intent intent2 = new Intent("android.intent.action.CART_BROADCAST_Gone");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent2);
                        break;
                    case R.id.me_news_ll_medal:
                        trackEvent("40", "我的勋章");
                        navigateTo(MeMedalActivity.class);
                        break;
                    case R.id.me_news_ll_vip:
                        trackEvent("41", "我的VIP");
                        Intent intent3 = new Intent(getActivity(), CommonWebActivity.class);
                        intent3.putExtra("link", "forum.php?mod=app_vip");
                        navigateTo(intent3);
                        break;
                }

            } else {
                promptLogin();
            }
        } else {
            showToast(String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    /**
     * Logged out when either uid or token is empty; a null value would not match "" and counts as
     * logged in.
     */
    private boolean isNotLoggedIn() {
        return "".equals(getUid()) || "".equals(getToken());
    }

    /**
     * Message 100 asks the host's tab handler to handle login; the flag records that a prompt was
     * sent.
     */
    private void promptLogin() {
        navHandler.sendEmptyMessage(100);
        loginPromptShown = true;
    }

    /**
     * POSTs mod=personal_center with uid and token. errCode 0 stores the result and posts 1, 1001
     * posts 8 to log out, any other code and every parse or network error leave the screen
     * unchanged.
     */
    private void loadPersonalCenter() {  //初始的个人信息界面信息
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("mod", "personal_center");
            map.put("uid", getUid());
            map.put("token", getToken());
            OkHttpUtils.build()
                    .postOkHttp("", map)
                    .setCallback(new OkHttpUtils.ResponseCallback() {
                        @Override
                        public void onResponse(String result) {
                            try {
                                Gson gson = new Gson();              //转换为实体类
                                personalCenter = gson.fromJson(result, PersonalCenterBean.class);
                                switch (personalCenter.errCode) {
                                    case 0:
                                        centerInfo = personalCenter.result;
                                        handler.sendEmptyMessage(1);
                                        break;
                                    case 1001:
                                        handler.sendEmptyMessage(8);
                                        break;
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
        } catch (Exception e) {
            System.out.println("个人中心请求异常");
        }
    }

    /**
     * POSTs mod=user_info with uid and token; only errCode 0 stores the result and posts 2 to
     * redraw the avatar. Triggered by the avatar-changed broadcast.
     */
    private void loadUserInfo() {         //头像
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("mod", "user_info");
            map.put("uid", getUid());
            map.put("token", getToken());
            OkHttpUtils.build()
                    .postOkHttp("", map)
                    .setCallback(new OkHttpUtils.ResponseCallback() {
                        @Override
                        public void onResponse(String result) {
                            try {
                                Gson gson = new Gson();              //转换为实体类
                                userInfo = gson.fromJson(result, UserInfoBean.class);
                                if (userInfo.errCode == 0) {
                                    userResult = userInfo.result;
                                    handler.sendEmptyMessage(2);
                                }
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                        }
                    });
        } catch (Exception e) {
            System.out.println("板块请求异常");
        }
    }

    /**
     * Returning true consumes the long press, so the plain-click hint does not also fire. Login is
     * checked before network here, the reverse of onClick.
     */
    @Override
    public boolean onLongClick(View v) {
        try {
            if (isNotLoggedIn()) {
                promptLogin();
            } else {
                if (baseUtil.isNetworkAvailable(getActivity())) {
                    trackEvent("29", "更换主页背景");
                    navigateTo(MeRebackgroundActivity.class);
                } else {
                    showToast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Releases loginReceiver, which onResume registered with the activity; a failure such as a
     * receiver that is not registered is swallowed.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            handler.sendEmptyMessage(7);
            getActivity().unregisterReceiver(loginReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Each resume re-checks login and registers loginReceiver for the global "refreshLogin"
     * action.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("3 onresume");
        handler.sendEmptyMessage(66);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshLogin");
        getActivity().registerReceiver(loginReceiver, intentFilter);
    }

    //收到头像更新广播后重新加载头像
    private void registerAvatarReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SET_BG_IC");
        BroadcastReceiver mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                avatarChanged = true;
                try {
                    loadUserInfo();
                } catch (Exception e) {
                }

            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
        avatarReceiver = mItemViewListClickReceiver;
    }


    /**
     * SET_BG_BROADCAST posts message 6 so the background is re-read and reloaded.
     */
    private void registerBackgroundReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SET_BG_BROADCAST");
        BroadcastReceiver mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handler.sendEmptyMessage(6);
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
        backgroundReceiver = mItemViewListClickReceiver;
    }

    //注册夜间模式广播接收器
    private void registerNightModeReceiver() {
        try {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.CART_BROADCAST_ME");
            BroadcastReceiver mItemViewListClickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    handler.sendEmptyMessage(101);
                }
            };
            broadcastManager.registerReceiver(mItemViewListClickReceiver, intentFilter);
            nightModeReceiver = mItemViewListClickReceiver;
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters the three local receivers from onActivityCreated; the null checks cover runs
     * where that method stopped before registering them.
     */
    @Override
    public void onDestroyView() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        if (avatarReceiver != null) broadcastManager.unregisterReceiver(avatarReceiver);
        if (backgroundReceiver != null) broadcastManager.unregisterReceiver(backgroundReceiver);
        if (nightModeReceiver != null) broadcastManager.unregisterReceiver(nightModeReceiver);
        super.onDestroyView();
    }

    /**
     * Called through BaseFragment; re-checks login like onResume does.
     */
    @Override
    protected void loadData() {
        handler.sendEmptyMessage(66);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created with the fragment; it re-checks login on each "refreshLogin" broadcast.
     */
    protected BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override        // 登陆状态改变时处理事件
        public void onReceive(Context context, Intent intent) {
            LogUtil.log("onReceive refreshLogin");
            refreshLoginState();
        }
    };

    /**
     * createInstance must precede CookieSyncManager.getInstance, which throws
     * IllegalStateException otherwise; the final sync pushes the removal of session and persistent
     * cookies to storage.
     */
    private void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
