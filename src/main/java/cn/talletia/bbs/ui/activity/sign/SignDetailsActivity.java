/*
 * Shows the result of today's sign-in. When the network is up and uid and token are non-empty,
 * requestSignData posts a sign request and Gson parses the reply on an OkHttp thread. Message 1 on
 * handler2 then copies the result into the views and caches reward values in SpUtil, while message
 * 101 separately applies night styling when AppUtil.getIsnotifynew returns true. With an empty uid
 * or token, a local receiver for SET_SIGN_QX is registered so the page can close itself, and
 * onDestroy unregisters it. The rank and description links open other pages only with network
 * available.
 */
package cn.talletia.bbs.ui.activity.sign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseSignActivity;
import cn.talletia.bbs.bean.SignBean;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.baseUtil;

import com.baidu.mobstat.StatService;

import java.io.IOException;

/**
 * 签到成功
 */
public class SignDetailsActivity extends BaseSignActivity {

    /**
     * Whole parsed reply; assigned on the OkHttp callback thread and kept only to reach its
     * result.
     */
    private SignBean signBean;

    /**
     * The result part of the reply, written on the callback thread before message 1 is sent and
     * read by handler2 on the main thread when that message arrives.
     */
    private SignBean.SignedBean signedBean;

    /**
     * Message code sent after a non-null result; it must stay equal to the handler2 case that
     * fills the views (1).
     */
    private int resultWhat = 1;

    private Boolean signedFlag = false;

    private LinearLayout infoLayout;

    private TextView toRankView;
    private TextView toDescribeView;
    private TextView timeView;

    private TextView lastedView;
    private TextView daysView;
    private TextView mdaysView;
    private TextView rewardView;
    private TextView userNameView;
    private TextView gradeView;
    private TextView levelView;
    private TextView randomRewardView;
    private TextView lastedRewardView;
    private ImageView backButton;
    private TextView titleText;
    private RelativeLayout titleLayout;
    private LinearLayout bgLayout;
    private Toolbar toolbar3;
    private BroadcastReceiver logoutReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.log("oncreate detail");
        super.onCreate(savedInstanceState);
        // initViews must run first, because the signed-in branch of setupToolbar queues work that
        // dereferences the bound views.
        initViews();
        setupToolbar();
    }

    @Override
    protected int getLayoutId() {
        LogUtil.log("getContentViewId");
        return R.layout.activity_sign_details;
    }

    private void setupToolbar() {
        // With no network nothing is requested or styled, so the layout keeps its default texts
        // and colors.
        if (baseUtil.isNetworkAvailable(this)) {
            // An empty uid or token counts as signed out; the page then waits for the SET_SIGN_QX
            // broadcast to close itself and calls openWechatEntry instead of requesting data.
            if ("".equals(getUid()) || "".equals(getToken())) {
                //user没有登录
                registerLogoutReceiver();
                openWechatEntry();
            } else {
                requestSignData();

                // Queued right after the request is enqueued, so the night styling does not wait
                // for the server reply.
                handler2.sendEmptyMessage(101);
            }
        }
    }

    /**
     * Runs on the main thread, as it is built during construction with the no-argument
     * constructor; case 1 fills the sign data and case 101 applies night styling.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {


            switch (msg.what) {
                case 1:
                    // Any exception inside this block is swallowed, so a failure part-way leaves
                    // the later views unchanged and shows no message.
                    try {
                        LogUtil.log("case 1");
                        userNameView.setText(signedBean.userName);
                        gradeView.setText(R.string.sign_today_grade);
                        levelView.setText("LV" + signedBean.level);
                        // A missing or "0" random reward shows the last cached value, defaulting
                        // to "1"; e.g. a reply of "5" shows get_nvli1 + 5 + get_nvli2 and caches
                        // "5", so a later "0" reply still shows 5.
                        if (signedBean.randomReward == null || signedBean.randomReward.equals("0")) {
                            randomRewardView.setText(getResources().getText(R.string.get_nvli1) + SpUtil.get(SignDetailsActivity.this, "randomReward", "1") + getResources().getText(R.string.get_nvli2));
                        } else {
                            randomRewardView.setText(getResources().getText(R.string.get_nvli1) + signedBean.randomReward + getResources().getText(R.string.get_nvli2));
                            SpUtil.put(SignDetailsActivity.this, "randomReward", "" + signedBean.randomReward);
                        }
                        // For the streak reward, a missing or "0" value falls back to the cached
                        // value, and the view is hidden when nothing has been cached yet; a real
                        // value is shown and cached.
                        if (signedBean.lastedReward == null || signedBean.lastedReward.equals("0")) {
                            if (!"".equals(SpUtil.get(SignDetailsActivity.this, "lastedReward", ""))) {
                                lastedRewardView.setText(getResources().getText(R.string.get_lx_nvli) + SpUtil.get(SignDetailsActivity.this, "lastedReward", "") + getResources().getText(R.string.get_nvli2));
                            } else {
                                lastedRewardView.setVisibility(View.GONE);
                            }
                        } else {
                            lastedRewardView.setText(getResources().getText(R.string.get_lx_nvli) + signedBean.lastedReward + getResources().getText(R.string.get_nvli2));
                            SpUtil.put(SignDetailsActivity.this, "lastedReward", "" + signedBean.lastedReward);
                        }
                        lastedView.setText(signedBean.lasted);
                        daysView.setText(signedBean.days);
                        mdaysView.setText(signedBean.mdays);
                        rewardView.setText(signedBean.reward);
                        timeView.setText(getResources().getText(R.string.get_sc_sign) + signedBean.time);
                        SpUtil.put(SignDetailsActivity.this, "lasted", "" + signedBean.lasted);
                    } catch (Exception e) {
                    }

                    break;
                case 101:
                    // Same night styling as the description page plus the info card background;
                    // the toolbar is looked up here rather than in initViews, so it is bound only
                    // when this branch runs.
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNavigationBarColor(0xff3c3c3f);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), bgLayout, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), userNameView, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), gradeView, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);
                        backButton.setImageResource(R.mipmap.nav_but_back2_default);
                        infoLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                        toolbar3 = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(SignDetailsActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar3);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        StatusBarUtil2.setLightMode(SignDetailsActivity.this, false);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back: {
                exitWithAnimation();
            }
            break;
            // The ranking and description pages open only with network; otherwise a no_internet
            // toast is shown and no analytics event is logged. StatService records a Baidu Mobile
            // Stats event id with its label before navigating.
            case R.id.detail_tv_torank: {

                if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                    StatService.onEvent(getApplicationContext(), "44", "签到排行榜");
                    startActivityWithAnimation(SignRankingActivity.class);
                } else {
                    showToast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
            }
            break;
            case R.id.detail_tv_todescrible: {
                if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                    StatService.onEvent(getApplicationContext(), "45", "签到说明");
                    startActivityWithAnimation(SignDescribleActivity.class);
                } else {
                    showToast(String.valueOf(getResources().getText(R.string.no_internet)));
                }
            }
            break;
        }
    }

    private void initViews() {

        infoLayout = (LinearLayout) findViewById(R.id.details_ll_info_bg);

        toRankView = (TextView) findViewById(R.id.detail_tv_torank);
        toDescribeView = (TextView) findViewById(R.id.detail_tv_todescrible);
        timeView = (TextView) findViewById(R.id.detail_tv_time);

        lastedView = (TextView) findViewById(R.id.details_tv_1);
        daysView = (TextView) findViewById(R.id.details_tv_2);
        mdaysView = (TextView) findViewById(R.id.details_tv_3);
        rewardView = (TextView) findViewById(R.id.details_tv_4);
        userNameView = (TextView) findViewById(R.id.details_tv_5);
        gradeView = (TextView) findViewById(R.id.details_tv_dj);
        levelView = (TextView) findViewById(R.id.details_tv_6);
        randomRewardView = (TextView) findViewById(R.id.details_tv_7);
        lastedRewardView = (TextView) findViewById(R.id.details_tv_8);

        backButton = (ImageView) findViewById(R.id.title_iv_back);
        titleText = (TextView) findViewById(R.id.title_tv_center);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        bgLayout = (LinearLayout) findViewById(R.id.details_ll_bg);

        titleText.setText(R.string.sign_title);
        backButton.setOnClickListener(this);
        toRankView.setOnClickListener(this);
        toDescribeView.setOnClickListener(this);
    }

    /**
     * Posts the form fields mod, act, uid and token and returns at once; the reply arrives on an
     * OkHttp worker thread through the callback.
     */
    private void requestSignData() {

        FormBody formParams = new FormBody.Builder()
                .add("mod", "misign")
                .add("act", "sign")
                .add("uid", getUid())
                .add("token", getToken())
                .build();

        Request request = new Request.Builder()
                .url("https://forum.example/webapp.php")
                .post(formParams)
                .build();

        MainApplication.getHttpClient().newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call httpCall, IOException e) {
                        // Failure callbacks come on a worker thread, so the toast is moved to the
                        // UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showToast(String.valueOf(getResources().getText(R.string.no_internet)));
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call httpCall, Response httpResponse) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            // Gson yields null for an empty body, making signBean.result throw;
                            // that, malformed JSON or an IOException from reading the body all end
                            // in the catch and the base_no_data toast.
                            signBean = gson.fromJson(httpResponse.body().string(), SignBean.class);
                            signedBean = signBean.result;
                            if (signedBean != null) {
                                // Hands the result to handler2, which updates the views on the
                                // main thread.
                                handler2.sendEmptyMessage(resultWhat);
                            } else {
                                showToast(String.valueOf(getResources().getText(R.string.base_no_data)));
                            }
                        } catch (Exception e) {
                            showToast(String.valueOf(getResources().getText(R.string.base_no_data)));
                        }
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only when the signed-out branch registered it; clearing the field
        // drops the reference once it is unregistered.
        if (logoutReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(logoutReceiver);
            logoutReceiver = null;
        }
        super.onDestroy();
    }

    private void registerLogoutReceiver() {

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SET_SIGN_QX");

        // Closes this page whenever the SET_SIGN_QX action is broadcast locally, without looking
        // at the intent's extras.
        logoutReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        localBroadcastManager.registerReceiver(logoutReceiver, intentFilter);

    }

}
