/*
 * Shows the account settings for the signed-in user: the phone number used as the account, a
 * verification status label, and rows that open the verification and password-change screens.
 * onCreate looks up the views and queues message 101 to apply the night-mode styling. Each
 * onResume calls refreshData, which reads the stored verification status and posts a profile
 * request. The response is parsed off the main thread into userData and handed back through the
 * shared handler. The password row depends on that userData, so it only acts after a profile
 * response has been parsed.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.BetaUserDataBean;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import java.io.IOException;

/**
 * getUid, getToken, commonTitle, toast and the click-listener role passed to setOnClickListener
 * all come from BaseActivity; getContentViewId gives it this screen's layout resource.
 */
public class MeAccountManagersActivity extends BaseActivity {
    private RelativeLayout accountLayout;
    private RelativeLayout bindPhoneLayout;
    private RelativeLayout emailLayout;
    private RelativeLayout pwdLayout;
    private LinearLayout settingsLayout;
    private TextView accountNumberText;
    private TextView bindPhoneNumberText;
    private TextView emailNumberText;
    private TextView pwdNumberText;
    private View dividerView;
    /**
     * Written by the profile callback on an OkHttp worker thread and read on the main thread by
     * the handler and by onClick; it stays null until the first response parses.
     */
    private BetaUserDataBean userData;
    /**
     * Message code posted by the profile callback; it must match the case 1 label in handler, or
     * the account number is never filled in.
     */
    private final int flag = 1;
    private RelativeLayout titleLayout;
    private Toolbar toolbar;
    private TextView accountText,bindPhoneText,emailText,pwdText;
    private View titleDivider,accountDivider,bindPhoneDivider,emailDivider,pwdDivider;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_account_managers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Queued rather than called directly, so the styling runs from the main looper after
        // onCreate returns, with every view already found by initViews.
        handler.sendEmptyMessage(101);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here instead of in onCreate re-reads the verification status and profile each
        // time the screen comes back to the foreground, such as after the verification page opened
        // from onClick closes.
        refreshData();
    }


    /**
     * Needs a network connection; offline it only shows a toast and leaves whatever the views
     * already display.
     */
    private void refreshData() {
        if (baseUtil.isNetworkAvailable(this)) {
            if (!"".equals(getUid()) && !"".equals(getToken())) {
                updateAuthStatus();
                requestProfile();
            } else {
                // An empty uid or token closes the screen, because the profile request sends both.
                finish();
            }
        } else {
            ToastUtil.show(this, getResources().getText(R.string.no_internet) + "");
        }
    }

    private void initViews() {
        commonTitle(getResources().getString(R.string.me_setting_gl_account));
        titleLayout = findViewById(R.id.base_rl_title);
        settingsLayout = findViewById(R.id.settingn_ll_bg);
        accountLayout = findViewById(R.id.set_rl_account);
        accountNumberText = findViewById(R.id.account_tv_account_number);
        bindPhoneLayout = findViewById(R.id.set_rl_bind_phone);
        bindPhoneNumberText = findViewById(R.id.set_tv_bind_phone_number);
        emailLayout = findViewById(R.id.set_rl_email);
        emailNumberText = findViewById(R.id.set_tv_email_number);
        pwdLayout = findViewById(R.id.set_rl_pwd);
        pwdNumberText = findViewById(R.id.set_tv_pwd_number);
        accountText = findViewById(R.id.set_tv_account);
        bindPhoneText = findViewById(R.id.set_tv_bind_phone);
        emailText = findViewById(R.id.set_tv_email);
        pwdText = findViewById(R.id.set_tv_pwd);
        titleDivider = findViewById(R.id.set_view_title);
        accountDivider = findViewById(R.id.set_view_account);
        bindPhoneDivider = findViewById(R.id.set_view_bind_phone);
        emailDivider = findViewById(R.id.set_view_email);
        pwdDivider = findViewById(R.id.set_view_pwd);
        // The account row gets no listener; it only displays the number filled in by handler case
        // 1.
        bindPhoneLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
        pwdLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.set_rl_bind_phone:
                // Connectivity is checked at tap time; offline the tap shows a toast instead of
                // opening the verification page.
                if (baseUtil.isNetworkAvailable(this)) {
                    Intent bindPhone = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                    bindPhone.putExtra("page_type", "1");
                    startActivity(bindPhone);
                } else {
                    toast(getResources().getText(R.string.no_internet) + "");
                }
                break;
            case R.id.set_rl_pwd:
                try {
                    // Requires a parsed profile with a non-empty mobile, which is passed on as the
                    // phone extra; before any profile arrives, reading userData throws and the
                    // catch makes the tap do nothing.
                    if (userData.result.mobile != null && !(userData.result.mobile.equals(""))) {
                        Intent pwd = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                        pwd.putExtra("phone", userData.result.mobile);
                        startActivity(pwd);
                    } else {
                        toast(getResources().getText(R.string.base_no_revise_pwd) + "");
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Created on the main thread while the activity is constructed, so its messages run there; the
     * OkHttp callback posts codes to it instead of touching views itself.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A null or empty mobile leaves the account number text as the layout set it.
                    if (userData.result.mobile != null && !(userData.result.mobile.equals(""))) {
                        accountNumberText.setText(userData.result.mobile);
                    }
                    break;
                case 101:
                    // Only when AppUtil.getIsnotifynew returns true are the rows, labels and
                    // dividers recolored and the toolbar installed as the support action bar with
                    // an up arrow; otherwise the layout's own colors stay.
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        setNaviColor(0xFF3C3C3F);
                        NightModeUtils.setTitleBackGroundColor(getApplicationContext(),titleLayout,2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),accountLayout,2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),settingsLayout,2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),bindPhoneLayout,2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),emailLayout,2);
                        NightModeUtils.setBackGroundColor(getApplicationContext(),pwdLayout,2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(),dividerView,2);
                        NightModeUtils.setText1Color(getApplicationContext(),accountText,2);
                        NightModeUtils.setText1Color(getApplicationContext(),bindPhoneText,2);
                        NightModeUtils.setText1Color(getApplicationContext(),emailText,2);
                        NightModeUtils.setText1Color(getApplicationContext(),pwdText,2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(),titleDivider,2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(),accountDivider,2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(),bindPhoneDivider,2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(),emailDivider,2);
                        NightModeUtils.setViewGroundColor(getApplicationContext(),pwdDivider,2);
                        toolbar = findViewById(R.id.toolbar);
                        StatusBarUtil.setColor(MeAccountManagersActivity.this,
                                getResources().getColor(R.color.night_title_color), 0);
                        setSupportActionBar(toolbar);
                        if (getSupportActionBar()!= null){
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        }
                        StatusBarUtil2.setStatusBarMode(MeAccountManagersActivity.this,false);
                    }
                    break;
            }
        }
    };

    /**修改绑定认证状态**/
    private void updateAuthStatus(){
        // Maps the code saved under the Authentication key to a fixed label for 0, 1, -1 and -2.
        // Any other value, including the empty default when nothing is stored, leaves the label
        // unchanged.
        switch (SpUtil.getString(getApplicationContext(), "Authentication", "")){
            case "0":
                bindPhoneNumberText.setText("审核中");
                break;
            case "1":
                bindPhoneNumberText.setText("已认证");
                break;
            case "-1":
                bindPhoneNumberText.setText("未认证");
                break;
            case "-2":
                bindPhoneNumberText.setText("认证失败");
                break;
        }
    }
    /**
     * 获取用户信息
     */
    private void requestProfile() {
        FormBody request = new FormBody.Builder().add("act", "get").add("mod", "profile").add("uid", getUid()).add("token", getToken()).build();
        Request okCall = new Request.Builder().url("https://forum.example/webapp.php").post(request).build();
        // enqueue runs the callback on an OkHttp worker thread, so the parsed result is stored in
        // userData and the view update is left to the handler.
        MainApplication.getHttpClient().newCall(okCall).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    userData = gson.fromJson(response.body().string(), BetaUserDataBean.class);
                    // Only errCode 0 posts the update. Other codes still replace userData, and a
                    // read or parse exception ends here with no message sent.
                    if (userData.errCode == 0) {
                        handler.sendEmptyMessage(flag);
                    }
                } catch (Exception e) {

                }
            }
        });
    }
}
