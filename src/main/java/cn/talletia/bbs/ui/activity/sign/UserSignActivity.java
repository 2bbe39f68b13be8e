/*
 * Signs the current user in and shows the result. onCreate binds the views, then calls
 * loadSignStatus, which sends the sign request through submitSign, then queues night-mode message
 * 101. A non-null result is stored in signedBean and sent as message 1. The handler fills the
 * avatar, day counts, last sign time and reward, saves extraReward under "randomReward" for the
 * ranking screen, and only then calls loadSignInfo. That second request, act "info", stores the
 * day list on errCode 0 and sends message 2, which sets the description and the grid. So the two
 * requests run strictly in order. The title's ranking button opens SignRankingActivity when
 * online.
 */
package cn.talletia.bbs.ui.activity.sign;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.adapter.SignGridAdapter;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.SignBean;
import cn.talletia.bbs.bean.UserSignListBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.baseUtil;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.MemoryPolicy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

/**
 * 签到
 */

public class UserSignActivity extends BaseActivity {

    private ImageView backButton;
    private TextView rankingButton;
    private GridView signGrid;
    private CircleImageView avatarImage;
    private TextView continuousDaysText;
    private TextView totalDaysText;
    private TextView lastSignTimeText;
    private TextView descriptionText;
    private TextView rewardText;

    /**
     * The response fields below are written on the OkHttp callback thread and read by the handler
     * after the matching message is sent.
     */
    private SignBean signBean;
    private SignBean.SignedBean signedBean;
    private UserSignListBean signListBean;
    private List<UserSignListBean.mList> signList;
    private SignGridAdapter signAdapter;

    /**
     * 夜间模式
     */
    private LinearLayout rootLayout;
    private LinearLayout dayLayout;
    private LinearLayout descLayout;
    private TextView continuousLabelText;
    private TextView ruleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Opening this screen sends the sign request itself; the status shown is whatever that
        // request returns.
        loadSignStatus();
        handler.sendEmptyMessage(101);
    }

    /**
     * 请求签到状态
     */
    private void loadSignStatus() {
        submitSign();
    }

    /**
     * Created on the main thread, so messages 1 and 2 sent from the network callbacks are handled
     * where views may be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xff3c3c3f);
                        NightModeUtils.setText1Color(getApplicationContext(), continuousLabelText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), ruleText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), descriptionText, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), rootLayout, 2);
                        dayLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                        descLayout.setBackgroundResource(R.drawable.new_me_info_night_bg);
                        StatusBarUtil2.setStatusBarMode(UserSignActivity.this, false);
                    }
                    break;

                case 1:
                    try {
                        // An empty avatar leaves the layout image in place. MemoryPolicy.NO_CACHE
                        // skips Picasso's memory-cache lookup, so the image is fetched again each
                        // time.
                        if (!signedBean.avatar.equals("")) {
                            Picasso.get().load(signedBean.avatar).placeholder(R.mipmap.base_new_me_user_icon).memoryPolicy(MemoryPolicy.NO_CACHE, new MemoryPolicy[0]).into(avatarImage);
                        }
                        // Html.fromHtml colours only the number; lasted 3 shows "已连续签到3天" with the
                        // 3 in yellow.
                        continuousDaysText.setText(Html.fromHtml("已连续签到<font color=\"#f7e652\">" + signedBean.lasted + "</font>天"));
                        totalDaysText.setText(Html.fromHtml("累计签到<font color=\"#f7e652\">" + signedBean.days + "</font>天"));
                        lastSignTimeText.setText("上次签到 " + signedBean.time);
                        rewardText.setText(signedBean.reward);
                        // Placed after the fields are filled. If any line above throws, the catch
                        // skips both this second request and the preference write.
                        loadSignInfo();
                        // extraReward + "" turns the value into a string; SignRankingActivity
                        // hides its reward line when this is "0".
                        SpUtil.putString(UserSignActivity.this, "randomReward", signedBean.extraReward + "");
                    } catch (Exception e) {
                    }
                    break;

                case 2:
                    try {
                        // Reads signListBean and signList as set by loadSignInfo's callback before
                        // message 2 was sent. A failure leaves the grid empty.
                        descriptionText.setText(signListBean.result.description);
                        signAdapter = new SignGridAdapter(getApplicationContext(), signList);
                        signGrid.setAdapter(signAdapter);
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    private void initViews() {
        rootLayout = (LinearLayout) findViewById(R.id.user_sign_ll);
        dayLayout = (LinearLayout) findViewById(R.id.sign_user_ll_day);
        descLayout = (LinearLayout) findViewById(R.id.user_sign_ll_ms);
        backButton = (ImageView) findViewById(R.id.title_iv_back);
        rankingButton = (TextView) findViewById(R.id.title_tv_ls);
        signGrid = (GridView) findViewById(R.id.user_sign_gv);
        avatarImage = (CircleImageView) findViewById(R.id.sign_user_rv_icon);
        continuousDaysText = (TextView) findViewById(R.id.sign_user_tv_lx_day);
        totalDaysText = (TextView) findViewById(R.id.sign_user_tv_lj_day);
        lastSignTimeText = (TextView) findViewById(R.id.sign_user_tv_last_time);
        rewardText = (TextView) findViewById(R.id.sign_user_tv_jb);
        descriptionText = (TextView) findViewById(R.id.sign_user_tv_ms);
        continuousLabelText = (TextView) findViewById(R.id.user_sign_tv_lx);
        ruleText = (TextView) findViewById(R.id.user_sign_tv_gz);
        backButton.setOnClickListener(this);
        rankingButton.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_sign;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.title_tv_ls:
                // The ranking screen is opened only with network available; a statistics event is
                // logged first. Offline, a no_internet toast is shown instead.
                if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                    StatService.onEvent(getApplicationContext(), "44", "签到排行榜");
                    goNextActivity(SignRankingActivity.class);
                } else {
                    toast(getResources().getText(R.string.no_internet).toString());
                }
                break;
        }
    }

    /**
     * 请求签到
     */
    private void submitSign() {
        // Posts the "sign" action with the user's uid and token; the response carries the
        // signed-in state shown in message 1.
        FormBody requestBody = new FormBody.Builder()
                .add("mod", "misign")
                .add("act", "sign")
                .add("uid", getUid())
                .add("token", getToken())
                .build();
        Request request = new Request.Builder()
                .url("https://bbs.forum.example/webapp.php")
                .post(requestBody)
                .build();
        Call call = MainApplication.getHttpClient()
                .newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp's failure callback runs off the main thread, so the toast is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(getResources().getText(R.string.no_internet).toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson mGson = new Gson();
                    signBean = mGson.fromJson(
                            response.body().string(), SignBean.class);
                    signedBean = signBean.result;
                    // A missing result object shows the no-data message instead of sending message
                    // 1, so the grid request is never made.
                    if (signedBean != null) {
                        handler.sendEmptyMessage(1);
                    } else {
                        toast(getResources().getText(R.string.base_no_data).toString());
                    }
                } catch (Exception e) {
                    toast(getResources().getText(R.string.base_no_data).toString());
                }
            }
        });
    }

    private void loadSignInfo() {
        // Same form as the sign request but with act "info"; it is sent only from handler case 1,
        // after a successful sign result.
        FormBody requestBody = new FormBody.Builder()
                .add("mod", "misign")
                .add("act", "info")
                .add("uid", getUid())
                .add("token", getToken())
                .build();
        Request request = new Request.Builder()
                .url("https://bbs.forum.example/webapp.php")
                .post(requestBody)
                .build();
        Call call = MainApplication.getHttpClient()
                .newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toast(getResources().getText(R.string.no_internet).toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    Gson mGson = new Gson();
                    signListBean = mGson.fromJson(
                            response.body().string(), UserSignListBean.class);
                    // Only errCode 0 fills signList and sends message 2; any other code, or a
                    // parse error, shows the no-data message.
                    if (signListBean.errCode == 0) {
                        signList = signListBean.result.list;
                        handler.sendEmptyMessage(2);
                    } else {
                        toast(getResources().getText(R.string.base_no_data).toString());
                    }
                } catch (Exception e) {
                    toast(getResources().getText(R.string.base_no_data).toString());
                }
            }
        });
    }
}
