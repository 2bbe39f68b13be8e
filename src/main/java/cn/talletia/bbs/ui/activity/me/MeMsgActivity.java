package cn.talletia.bbs.ui.activity.me;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.MsgBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;

/**
 * 消息
 */
public class MeMsgActivity extends BaseActivity {

    private ImageView backButton;//返回

    private RelativeLayout myLayout;//我的
    private TextView myCountText;//我的数量
    private RelativeLayout commentLayout;//评论
    private TextView commentCountText;//评论数量
    private RelativeLayout praiseLayout;//赞
    private TextView praiseCountText;//赞数量
    private RelativeLayout privateLayout;//私信
    private TextView privateCountText;//私信数量
    private RelativeLayout systemLayout;//系统
    private TextView systemCountText;//系统数量
    private RelativeLayout communalLayout;//通用
    private TextView communalCountText;//通用数量
    private View myView;
    private View commentView;
    private View praiseView;
    private View privateView;
    private View communalView;
    private View dividerView;

    private MsgBean msgBean;
    private MsgBean.MsBean notifyStats;
    private int loadedWhat = 1;
    private RelativeLayout titleLayout;//标题
    private LinearLayout backgroundLayout;
    private TextView myText, commentText, praiseText, privateText, systemText, communalText;
    private Toolbar toolbar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_msg;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadUnreadIfOnline();
        handler.sendEmptyMessage(101);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initViews() {

        backButton = (ImageView) findViewById(R.id.title_iv_back);
        myLayout = (RelativeLayout) findViewById(R.id.msg_ll_1);
        myCountText = (TextView) findViewById(R.id.msg_tv_1);
        commentLayout = (RelativeLayout) findViewById(R.id.msg_ll_2);
        commentCountText = (TextView) findViewById(R.id.msg_tv_2);
        praiseLayout = (RelativeLayout) findViewById(R.id.msg_ll_3);
        praiseCountText = (TextView) findViewById(R.id.msg_tv_3);
        privateLayout = (RelativeLayout) findViewById(R.id.msg_ll_4);
        privateCountText = (TextView) findViewById(R.id.msg_tv_4);
        systemLayout = (RelativeLayout) findViewById(R.id.msg_ll_5);
        systemCountText = (TextView) findViewById(R.id.msg_tv_5);
        communalLayout = (RelativeLayout) findViewById(R.id.msg_ll_communal);
        communalCountText = (TextView) findViewById(R.id.msg_tv_number_communal);
        dividerView = findViewById(R.id.msg_rl_view);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        backgroundLayout = (LinearLayout) findViewById(R.id.msg_ll_bg);
        myText = (TextView) findViewById(R.id.msg_tv_wd);
        commentText = (TextView) findViewById(R.id.msg_tv_pl);
        praiseText = (TextView) findViewById(R.id.msg_tv_zan);
        privateText = (TextView) findViewById(R.id.msg_tv_sx);
        systemText = (TextView) findViewById(R.id.msg_tv_xt);
        communalText = (TextView) findViewById(R.id.msg_tv_communal);
        myView = findViewById(R.id.msg_view_wd_bg);
        commentView = findViewById(R.id.msg_view_pl_bg);
        praiseView = findViewById(R.id.msg_view_zan_bg);
        privateView = findViewById(R.id.msg_view_sx_bg);
        communalView = findViewById(R.id.msg_view_communal_bg);
        myLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        privateLayout.setOnClickListener(this);
        systemLayout.setOnClickListener(this);
        communalLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void loadUnreadIfOnline() {
        if (baseUtil.isNetworkAvailable(this)) {
            requestNotifications();
        } else {
            ToastUtil.show(this, "数据网络不可用，请建立有效的数据连接!");
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        if (notifyStats != null) {
                            if (notifyStats.atNum != null && !notifyStats.atNum.equals("0")) {
                                myCountText.setText(notifyStats.atNum);
                                myCountText.setVisibility(View.VISIBLE);
                            }
                            if (notifyStats.postNum != null && !notifyStats.postNum.equals("0")) {
                                commentCountText.setText(notifyStats.postNum);
                                commentCountText.setVisibility(View.VISIBLE);
                            }
                            if (notifyStats.appNum != null && !notifyStats.appNum.equals("0")) {
                                praiseCountText.setText(notifyStats.appNum);
                                praiseCountText.setVisibility(View.VISIBLE);
                            }
                            if (notifyStats.isNewPpm != null && !notifyStats.isNewPpm.equals("0")) {
                                privateCountText.setText(notifyStats.isNewPpm);
                                privateCountText.setVisibility(View.VISIBLE);
                            }
                            if (notifyStats.sysNum != null && !notifyStats.sysNum.equals("0")) {
                                systemCountText.setText(notifyStats.sysNum);
                                systemCountText.setVisibility(View.VISIBLE);
                            }
                            if (notifyStats.commonUnreadNum != null && !notifyStats.commonUnreadNum.equals("0")) {
                                communalCountText.setText(notifyStats.commonUnreadNum);
                                communalCountText.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xFF3C3C3F);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), backgroundLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), myLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), commentLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), praiseLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), privateLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), systemLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), communalLayout, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), myText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), commentText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), praiseText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), privateText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), systemText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), communalText, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), myView, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), commentView, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), praiseView, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), privateView, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), communalView, 2);
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeMsgActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                         }
                        StatusBarUtil2.setLightMode(MeMsgActivity.this, false);
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.msg_ll_1://我的
                goNextActivity(MeMsgmyActivity.class);
                myCountText.setVisibility(View.GONE);
                break;
            case R.id.msg_ll_2://评论
                goNextActivity(MeMsgcommentActivity.class);
                commentCountText.setVisibility(View.GONE);
                break;
            case R.id.msg_ll_3://赞
                goNextActivity(MeMsgfavourActivity.class);
                praiseCountText.setVisibility(View.GONE);
                break;
            case R.id.msg_ll_4://私信
                goNextActivity(MeMsgprivateActivity.class);
                privateCountText.setVisibility(View.GONE);
                break;
            case R.id.msg_ll_communal:
                goNextActivity(MeMsgCommunalActivity.class);
                communalCountText.setVisibility(View.GONE);
                break;
            case R.id.msg_ll_5://系统
                goNextActivity(MeMsgSystemtActivity.class);
                systemCountText.setVisibility(View.GONE);
                break;
        }
    }

    private void requestNotifications() {
        okCall(new FormBody.Builder().add("mod", "notification").add("act", "index").add("uid", getUid()).add("token", getToken()).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            msgBean = gson.fromJson(response.body().string(), MsgBean.class);
                            notifyStats = msgBean.result;
                            handler.sendEmptyMessage(loadedWhat);
                        } catch (Exception e) {
                        }
                    }
                });
    }
}
