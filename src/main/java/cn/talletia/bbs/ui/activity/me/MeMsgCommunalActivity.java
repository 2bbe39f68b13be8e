package cn.talletia.bbs.ui.activity.me;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.CommunalBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;

/**
 * 公共消息界面
 */

public class MeMsgCommunalActivity extends BaseActivity {
    private Toolbar toolbar;
    private RelativeLayout adminLayout, sysLayout ,titleLayout;
    private TextView adminTitle, sysTitle, adminNumber, sysNumber;
    private CommunalBean communalBean;
    private View adminBgView, sysBgView, titleView;
    private LinearLayout contentLayout;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_communal;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadData();
        handler.sendEmptyMessage(101);
    }

    private void initViews() {
        commonTitle(getResources().getText(R.string.msg_public_msg) +"");
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);
        contentLayout = (LinearLayout) findViewById(R.id.comm_ll_bg);
        adminLayout = find(RelativeLayout.class, R.id.comm_ll_admin);
        sysLayout = find(RelativeLayout.class,R.id.comm_ll_sys);
        adminTitle = find(TextView.class, R.id.comm_tv_admin);
        sysTitle = find(TextView.class,R.id.comm_tv_sys);
        adminNumber = find(TextView.class,R.id.comm_tv_number_admin);
        sysNumber = find(TextView.class,R.id.comm_tv_number_sys);
        adminBgView = find(View.class, R.id.comm_view_admin_bg);
        sysBgView = find(View.class, R.id.comm_view_sys_bg);
        titleView = find(View.class,R.id.msgmy_title_view);
        adminLayout.setOnClickListener(this);
        sysLayout.setOnClickListener(this);
    }

    private void loadData() {
        if (baseUtil.isNetworkAvailable(this)){
            loadCommunalMsg();
        }else {
            ToastUtil.show(this,String.valueOf(getResources().getText(R.string.no_internet)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.comm_ll_admin:
                if (baseUtil.isNetworkAvailable(this)){
                    goNextActivity(MeMsgAdminActivity.class);
                    adminNumber.setVisibility(View.GONE);
                }else {
                    ToastUtil.show(this,String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            case R.id.comm_ll_sys:
                if (baseUtil.isNetworkAvailable(this)){
                    goNextActivity(MeMsgSysActivity.class);
                    sysNumber.setVisibility(View.GONE);
                }else {
                    ToastUtil.show(this,String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (communalBean != null){
                        if (communalBean.data.adminUnReadNum != null && !communalBean.data.adminUnReadNum.equals("0")){
                            adminNumber.setText(communalBean.data.adminUnReadNum);
                            adminNumber.setVisibility(View.VISIBLE);
                        }
                        if (communalBean.data.systemUnReadNum != null && !communalBean.data.systemUnReadNum.equals("0")){
                            sysNumber.setText(communalBean.data.systemUnReadNum);
                            sysNumber.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 2:
                    toast(communalBean.errMsg);
                    break;
                case 101://夜间模式
                    boolean isNight = AppUtil.getIsnotifynew(getApplicationContext());
                    if (isNight) {
                        setNaviColor(-12829633);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), contentLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), adminLayout, 2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(), sysLayout, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), adminTitle, 2);
                        NightModeUtils.setText1Color(getApplicationContext(), sysTitle, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), adminBgView, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), sysBgView, 2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(), titleView, 2);
                        toolbar = (Toolbar) findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeMsgCommunalActivity.this,getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        StatusBarUtil2.setLightMode(MeMsgCommunalActivity.this, false);
                    }
                    break;
            }
        }
    };

    private void loadCommunalMsg() {
        okCall(new FormBody.Builder()
                .add("mod", "notification")
                .add("act", "commonMsg")
                .add("uid", getUid())
                .add("token", getToken())
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call request, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            Gson gson = new Gson();
                            communalBean = gson.fromJson(response.body().string(), CommunalBean.class);
                            if (communalBean.errCode.equals("0")) {
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            System.out.println("数据异常");
                        }
                    }
                });
    }
}
