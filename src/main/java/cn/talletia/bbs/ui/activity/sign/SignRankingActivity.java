/*
 * Shows the sign-in ranking screen. onCreate binds the views and queues night-mode styling as
 * message 101, then posts a "misign"/"sign_rank" form with uid and token if the network is up. The
 * OkHttp callback parses the JSON into SignRankBean with Gson. When errCode is 0 it stores the
 * user info and rank list in fields and sends message 1. The handler then fills the header, builds
 * the list adapter and scrolls. The item click listener reads that same rankList field, so rows
 * can only be tapped once message 1 has set the adapter.
 */
package cn.talletia.bbs.ui.activity.sign;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.RankListAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.SignRankBean;
import cn.talletia.bbs.ui.activity.me.MeShowUserInfoActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

/**
 * 签到排行榜
 */

public class SignRankingActivity extends BaseActivity {

    private ListView rankListView;
    private TextView rankTextTwo;
    private TextView rewardText;
    private ImageView vipIcon;
    private TextView rankText;
    private ImageView avatarImage;
    private TextView userNameText;
    private ImageView backButton;
    private TextView titleText;

    private RankListAdapter rankAdapter;
    private List<SignRankBean.RankBean> rankList;
    private SignRankBean.UserInfoBean userInfo;
    private SignRankBean rankData;
    private ScrollView scrollView;
    /**
     * Message code sent after a successful parse; it must match the case 1 branch in
     * handleMessage.
     */
    private int successWhat = 1;

    /**
     * 夜间模式
     */
    private LinearLayout rankBgLayout;
    private ImageView backgroundImage;
    private RelativeLayout titleBar;
    private RelativeLayout placeholderLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_ranking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the request because handleMessage writes into the views found here, and the
        // 101 styling message is queued here too.
        initViews();

        // With no network, no request is sent, so the header and list keep their layout defaults.
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            requestRankData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_back:
                back();
                break;
        }
    }

    private void initViews() {
        rankBgLayout = (LinearLayout) findViewById(R.id.ranking_ll_bg);
        backgroundImage = (ImageView) findViewById(R.id.ranking_iv_background);
        avatarImage = (ImageView) findViewById(R.id.rank_iv_usericon);
        userNameText = (TextView) findViewById(R.id.rank_tv_username);
        titleBar = (RelativeLayout) findViewById(R.id.base_rl_title);
        scrollView = (ScrollView) findViewById(R.id.rank_sc);
        placeholderLayout = (RelativeLayout) findViewById(R.id.rank_rl_ph);
        rewardText = (TextView) findViewById(R.id.rank_tv_1);
        rankTextTwo = (TextView) findViewById(R.id.rank_tv_2);
        rankText = (TextView) findViewById(R.id.rank_tv_3);
        vipIcon = (ImageView) findViewById(R.id.other_iv_vip);
        rankListView = (ListView) findViewById(R.id.rank_lv_1);
        backButton = (ImageView) findViewById(R.id.title_iv_back);
        titleText = (TextView) findViewById(R.id.title_tv_center);
        titleText.setText(R.string.sign_today_ranking);
        backButton.setOnClickListener(this);

        // Position i indexes rankList directly, which holds because the adapter in case 1 is built
        // from that same list.
        rankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the row whose uid matches getUid() does nothing. Any other row opens
                // that user's profile with the uid under "OtherId".
                if (!getUid().equals(rankList.get(i).uid)) {
                    Intent intent = new Intent(getApplicationContext(),
                            MeShowUserInfoActivity.class);
                    intent.putExtra("OtherId", rankList.get(i).uid);
                    startActivity(intent);
                }
            }
        });

        // Posted rather than run inline, so the night-mode styling runs once the current
        // main-thread work (onCreate) finishes.
        handler.sendEmptyMessage(101);
    }

    /**
     * Built on the main thread with the default constructor, so messages sent from the OkHttp
     * callback thread are handled on the main thread, where views may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    // Night styling is applied only when AppUtil.getIsnotifynew is true; otherwise
                    // the layout's own colours stay.
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xff3c3c3f);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleBar, 2);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), placeholderLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), rankBgLayout, 2);
                        StatusBarUtil2.setStatusBarMode(SignRankingActivity.this, false);
                    }
                    break;
                case 1:
                    // Relies on userInfo and rankList having been assigned in onResponse before
                    // message 1 was sent.
                    userNameText.setText(userInfo.userName);
                    System.out.println("头像："+userInfo.avatar);
                    // If setting up the Glide load throws, the default avatar is set directly;
                    // while a load is running the same image shows as placeholder.
                    try {
                        Glide.with(getApplicationContext())
                                .load(userInfo.avatar)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                        .placeholder(R.mipmap.base_user_ic_rv))
                                .into(avatarImage);
                    } catch (Exception e) {
                        avatarImage.setImageResource(R.mipmap.base_user_ic_rv);
                    }

                    // "randomReward" comes from shared preferences with default "0";
                    // UserSignActivity writes it after signing in. A missing value or "0" hides
                    // the line; a stored "5" shows get_nvli1 + "5" + get_nvli2.
                    if (SpUtil.getString(
                            SignRankingActivity.this, "randomReward", "0").equals("0")) {
                        rewardText.setVisibility(View.GONE);
                    } else {
                        rewardText.setText(getResources().getText(R.string.get_nvli1) +
                                SpUtil.getString(SignRankingActivity.this, "randomReward", "0") +
                                getResources().getText(R.string.get_nvli2));
                    }

                    // The rank is placed between two string resources, e.g. rank 12 gives
                    // get_sc_ranking + "12" + get_sc_ranking1.
                    rankText.setText(getResources().getText(R.string.get_sc_ranking) + userInfo.rank +
                            getResources().getText(R.string.get_sc_ranking1));
                    if (userInfo.author_vip) {
                        vipIcon.setVisibility(View.VISIBLE);
                    } else {
                        vipIcon.setVisibility(View.GONE);
                    }
                    rankAdapter = new RankListAdapter(SignRankingActivity.this, rankList);
                    rankListView.setAdapter(rankAdapter);
                    // The ListView sits inside the ScrollView; its height is set from its rows
                    // only after the adapter is attached.
                    AppUtil.setListViewHeightBasedOnChildren(rankListView);
                    // Keeps the list from taking focus, which would otherwise let the ScrollView
                    // jump to it; the scroll to y = 20 then keeps the view near the top.
                    rankListView.setFocusable(false);
                    scrollView.smoothScrollTo(0, 20);
                    break;
            }
        }
    };

    private void requestRankData() {
        // Form fields identify the sign module action plus the current user's uid and token.
        FormBody requestBody = new FormBody.Builder()
                .add("mod", "misign")
                .add("act", "sign_rank")
                .add("uid", getUid())
                .add("token", getToken())
                .build();
        LogUtil.log("getUserId() " + getUid());
        Request request = new Request.Builder()
                .url("https://bbs.forum.example/webapp.php")
                .post(requestBody)
                .build();

        // Uses the app-wide client from MainApplication; enqueue returns at once and runs the
        // callbacks on a background thread.
        Call call = MainApplication.getHttpClient()
                .newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson mGson = new Gson();
                    // The body is read once as a string. Any exception here, or a non-zero
                    // errCode, leaves the screen unchanged.
                    rankData = mGson.fromJson(
                            response.body().string(), SignRankBean.class);
                    if (rankData.errCode == 0) {
                        userInfo = rankData.resultUserInfo;
                        rankList = rankData.resultRank;

                        // Both fields are assigned before this send, so the handler sees them when
                        // case 1 runs.
                        handler.sendEmptyMessage(successWhat);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

}
