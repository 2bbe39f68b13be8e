package cn.talletia.bbs.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.ui.activity.common.CommonWebActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

/**
 * 服务
 */
public class MeMoreServiceActivity extends BaseActivity {

    private RelativeLayout queryLayout;//服务网点查询
    private RelativeLayout customLayout;//在线客服
    private RelativeLayout titleLayout;
    private TextView adminText, sysText;
    private View bgView;
    private LinearLayout backgroundLayout;
    private Toolbar toolbar;


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xFF3C3C3F);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), backgroundLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), queryLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), customLayout, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), adminText, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), sysText, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), bgView, 2);
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeMoreServiceActivity.this, getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                         }
                        StatusBarUtil2.setLightMode(MeMoreServiceActivity.this, false);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        handler.sendEmptyMessage(101);
    }

    private void initViews() {

        commonTitle(getResources().getText(R.string.me_news_me_service) + "");
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        backgroundLayout = (LinearLayout) findViewById(R.id.comm_ll_bg);
        queryLayout = find(RelativeLayout.class, R.id.service_rl_wd);
        customLayout = find(RelativeLayout.class, R.id.service_rl_custom);
        adminText =find(TextView.class, R.id.comm_tv_admin);
        sysText = find(TextView.class, R.id.comm_tv_sys);
        bgView = find(View.class,R.id.service_view_wd_bg);
        queryLayout.setOnClickListener(this);
        customLayout.setOnClickListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_service;
    }

    @Override
    public void onClick(View v) {
        if (baseUtil.isNetworkAvailable(this)) {
            switch (v.getId()) {
                case R.id.title_iv_back:
                    back();
                    break;
                case R.id.service_rl_wd: {//服务网点查询
                    stat("9980", "我的服务_服务网点查询");
                    Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
                    intent.putExtra("link", "http://m.shop.example/memberservice.php?hmsr=memberservice&hmpl=&hmcu=&hmkw=&hmci=");
                    intent.putExtra("toptitle", "服务网点查询");
                    goNextIntentActivity(intent);
                    break;
                }
                case R.id.service_rl_custom: {//在线客服
                    stat("9979", "我的服务_在线客服");
                    Intent intent = new Intent(getApplicationContext(), CommonWebActivity.class);
                    intent.putExtra("link", "http://support.example:8089/webchat/chat.html?c=1&jId=61");
                    intent.putExtra("toptitle", "在线客服");
                    goNextIntentActivity(intent);
                    break;
                }
            }
        } else {
            ToastUtil.show(this, "数据网络不可用，请建立有效的数据连接!");
        }

    }
}
