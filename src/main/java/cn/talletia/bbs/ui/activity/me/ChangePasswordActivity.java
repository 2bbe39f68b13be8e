/*
 * Changes the password for the account whose phone number is passed in as the "phone" intent
 * extra, using the same captcha, SMS and resetPassword server actions. Button clicks in onClick
 * call loadCaptcha, sendSmsCode or resetPassword. Their callbacks parse into captchaResponse or
 * the shared response field and post numbered messages, and the handler turns those into
 * progress-bar changes, toasts, the resend countdown or sign-out. After a successful change, the
 * handler blanks the stored uid and token, clears WebView cookies and any custom background, and
 * leaves the screen. onCreate also posts message 101 to apply night-mode colours.
 */
package cn.talletia.bbs.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.AptchaBean;
import cn.talletia.bbs.bean.BaseBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 修改密码
 */

public class ChangePasswordActivity extends BaseActivity {
    private Toolbar toolbar;
    private LinearLayout outtimeCodeLayout;//手机验证码
    private RelativeLayout titleLayout;//标题栏

    private LinearLayout bgLayout;
    private RelativeLayout outtimePwdLayout;//旧密码
    private RelativeLayout newPwdLayout;//新密码
    private RelativeLayout commitPwdLayout;//确认新密码
    private TextView tvSendCode;//发送验证码
    private TextView tvOuttimePwdLabel;//旧密码label
    private TextView tvNewPwdLabel;//新密码label
    private TextView tvCommitPwdLabel;//确认密码label
    private EditText etOuttimePwd;//旧密码
    private EditText etNewPwd;//新密码
    private EditText etCommitPwd;//确认密码
    private TextView tvCommit;//提交

    private View viewPic;
    private View viewTop;
    private View viewOuttimePwd;
    private View viewNewPwd;
    private View viewCommitPwd;

    /**
     * Replaced in onCreate by the intent extra, which is null when the caller passed no "phone"
     * extra.
     */
    private String phone = "";
    private ImageView ivPicCode;
    private EditText etPicCode;
    private AptchaBean captchaResponse;//图片验证码接口
    /**
     * Shared by the SMS and reset calls; case 4 shows errMsg from whichever of them wrote here
     * last.
     */
    private BaseBean response;//发短信及修改密码接口
    private ProgressBar progressBar;//加载
    private ImageView ivNewPwdShow;
    private ImageView ivCommitPwdShow;
    /**
     * Track whether each password box currently shows plain text, so the eye icons in onClick
     * toggle between the two states.
     */
    private boolean newPwdVisible = false;
    private boolean commitPwdVisible = false;
    /**
     * Same resend lock as the countdown: 60 means idle, and onClick requests an SMS only at that
     * value.
     */
    int countdown = 60;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        readPhoneExtra();//获取手机号
        // 0x65 is 101, the night-mode case. Posting it instead of calling the code directly runs
        // the styling after onCreate returns.
        handler.sendEmptyMessage(0x65);//夜间模式
    }

    @Override
    protected void onDestroy() {
        // Clears queued messages, including a pending countdown tick, so the handler does not
        // touch views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initViews() {
        commonTitle(getResources().getString(R.string.me_setting_updata_pwd));

        outtimeCodeLayout = (LinearLayout) findViewById(R.id.change_rl_outtime_code);
        titleLayout = (RelativeLayout) findViewById(R.id.base_rl_title);

        bgLayout = (LinearLayout) findViewById(R.id.change_ll_bg);
        tvOuttimePwdLabel = (TextView) findViewById(R.id.change_tv_outtime_pwd);
        tvNewPwdLabel = (TextView) findViewById(R.id.change_tv_new_pwd);
        tvCommitPwdLabel = (TextView) findViewById(R.id.change_tv_commit_new_pwd);
        etOuttimePwd = (EditText) findViewById(R.id.change_et_outtime_pwd);
        etNewPwd = (EditText) findViewById(R.id.change_et_new_pwd);
        etCommitPwd = (EditText) findViewById(R.id.change_et_commit_new_pwd);
        outtimePwdLayout = (RelativeLayout) findViewById(R.id.change_rl_outtime_pwd);
        newPwdLayout = (RelativeLayout) findViewById(R.id.change_rl_new_pwd);
        commitPwdLayout = (RelativeLayout) findViewById(R.id.change_rl_commit_new_pwd);

        viewTop = findViewById(R.id.change_view_top);
        viewPic = findViewById(R.id.change_view_pic);
        viewOuttimePwd = findViewById(R.id.change_view_out_pwd);
        viewNewPwd = findViewById(R.id.change_view_new_pwd);
        viewCommitPwd = findViewById(R.id.change_view_commit_new_pwd);

        tvCommit = (TextView) findViewById(R.id.change_tv_commit);
        tvSendCode = (TextView) findViewById(R.id.me_setting_tv_send_code);
        ivPicCode = (ImageView) findViewById(R.id.change_iv_pic_code);
        etPicCode = (EditText) findViewById(R.id.change_et_pic_code);
        ivNewPwdShow = (ImageView) findViewById(R.id.change_iv_new_pwd_show);
        ivCommitPwdShow = (ImageView) findViewById(R.id.change_iv_commit_new_pwd_show);
        progressBar = (ProgressBar) findViewById(R.id.load_pb);

        tvCommit.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        ivPicCode.setOnClickListener(this);
        ivNewPwdShow.setOnClickListener(this);
        ivCommitPwdShow.setOnClickListener(this);
        loadCaptcha();
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // 0x42 shows the progress bar and 0x43 hides it; cases 3, 4 and 5 hide it before
                // acting.
                case 0x42:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 0x43:
                    progressBar.setVisibility(View.GONE);
                    break;
                // Success path: blanks the stored "zte_uid" and "zte_token" values, removes
                // WebView cookies and the custom background, then leaves the screen. It does not
                // hide the progress bar, because the screen is closing.
                case 1:
                    toast(String.valueOf(getResources().getText(R.string.base_pwd_login)));
                    SpUtil.put(ChangePasswordActivity.this,"zte_uid","");
                    SpUtil.put(ChangePasswordActivity.this,"zte_token","");
                    clearCookies(getApplicationContext());
                    clearBgSetting();
                    back();
                    break;
                case 3:
                    // The progress bar is hidden through a separate 0x43 message, which runs after
                    // this tick has been handled.
                    handler.sendEmptyMessage(0x43);
                    // Example: 60 becomes 59 and shows "59s". After the tick that shows "0s", one
                    // more tick restores 60 and the resend label and stops scheduling.
                    if (countdown>0){
                        countdown --;
                        handler.sendEmptyMessageDelayed(3,1000);
                        tvSendCode.setText(countdown + "s");
                    }else{
                        countdown = 60;
                        tvSendCode.setText(String.valueOf(getResources().getText(R.string.base_again_send)));
                    }
                    break;
                case 4:
                    handler.sendEmptyMessage(0x43);
                    // Shows the server's error text for a rejected SMS or reset request.
                    toast(response.errMsg);
                    break;
                case 5:
                    handler.sendEmptyMessage(0x43);
                    toast(String.valueOf(getResources().getText(R.string.base_no_fail)));
                    break;
                case 101://夜间模式
                    try {
                        // Styling applies only when AppUtil.getIsnotifynew returns true; otherwise
                        // the layout's own colours stay. An exception partway through is dropped,
                        // so earlier views may keep the new colours.
                        if (AppUtil.getIsnotifynew(getApplicationContext())){
                            setNaviColor(0xff3c3c3f);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(),titleLayout,2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),outtimeCodeLayout,2);//手机验证码

                            NightModeUtils.setBackGroundColor(getApplicationContext(),bgLayout,2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),outtimePwdLayout,2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),newPwdLayout,2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),commitPwdLayout,2);

                            NightModeUtils.setViewGroundColor(getApplicationContext(),viewTop,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),viewPic,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),viewOuttimePwd,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),viewNewPwd,2);
                            NightModeUtils.setViewGroundColor(getApplicationContext(),viewCommitPwd,2);

                            NightModeUtils.setBackGroundColor(getApplicationContext(),etOuttimePwd,2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),etNewPwd,2);
                            NightModeUtils.setBackGroundColor(getApplicationContext(),etCommitPwd,2);
                            NightModeUtils.setText1Color(getApplicationContext(),tvOuttimePwdLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),tvNewPwdLabel,2);
                            NightModeUtils.setText1Color(getApplicationContext(),tvCommitPwdLabel,2);

                            NightModeUtils.setText1Color(getApplicationContext(),etPicCode,2);
                            etPicCode.setHintTextColor(getColor(R.color.night_text1_night_color));

                            // The toolbar is looked up only here and installed as the action bar
                            // with the up arrow, after the status bar colour is set.
                            toolbar = (Toolbar) findViewById(R.id.toolbar);
                            StatusBarUtil.setColor(ChangePasswordActivity.this, getResources().getColor(R.color.night_title_color), 0);
                            setSupportActionBar(toolbar);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            }
                            StatusBarUtil2.setLightStatusBar(ChangePasswordActivity.this,false);
                        }
                    }catch (Exception e){

                    }
                    break;
            }
        }
    };

    //清除cookies
    private void clearCookies(Context context) {
        // createInstance has to run before CookieSyncManager.getInstance, which throws if no
        // instance exists. Session and persistent cookies are removed, then sync flushes the
        // change.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    //清除背景设置
    private void clearBgSetting() {
        // Acts only when a background value is stored: it blanks the value and sends a local
        // broadcast so receivers registered for that action can redraw. With no stored value,
        // nothing is broadcast.
        if (!SpUtil.get(getApplicationContext(),"MSTRING_BG","").equals("")){
            SpUtil.put(getApplicationContext(),"MSTRING_BG","");
            Intent intent = new Intent("android.intent.action.SET_BG_BROADCAST");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }

    private void readPhoneExtra() {
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.change_iv_pic_code://获取图片验证码
                loadCaptcha();
                break;
            case R.id.me_setting_tv_send_code://获取手机验证码
                // Only the picture code is required here, because the phone number comes from the
                // intent extra rather than from a text box.
                if (etPicCode.getText().toString()==null||etPicCode.getText().toString().equals("")){
                    toast(String.valueOf(getResources().getText(R.string.base_input_code)));
                    return;
                }
                // Outside a countdown with no captcha token, a new captcha is requested and
                // message 5 shows the failure toast; the user then has to tap again.
                if (countdown==60){
                    if (captchaResponse==null||captchaResponse.result==null){
                        loadCaptcha();
                        handler.sendEmptyMessage(5);
                        return;
                    }
                    sendSmsCode(phone,etPicCode.getText().toString(),captchaResponse.result.token);
                }
                break;
            case R.id.change_iv_new_pwd_show://新密码可见
                // HideReturnsTransformationMethod shows the typed characters and
                // PasswordTransformationMethod masks them again, while the icon swaps to match the
                // flag.
                if (!newPwdVisible){
                    newPwdVisible  = true;
                    ivNewPwdShow.setImageResource(R.mipmap.change_iv_show);
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    newPwdVisible  = false;
                    ivNewPwdShow.setImageResource(R.mipmap.change_iv_no_show);
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.change_iv_commit_new_pwd_show://确认新密码可见
                if (!commitPwdVisible){
                    commitPwdVisible  = true;
                    ivCommitPwdShow.setImageResource(R.mipmap.change_iv_show);
                    etCommitPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    commitPwdVisible  = false;
                    ivCommitPwdShow.setImageResource(R.mipmap.change_iv_no_show);
                    etCommitPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.change_tv_commit://提交
                try {
                    // Requires the old-password, new-password, confirmation and picture-code boxes
                    // to be non-empty, then requires the two new passwords to match. No length
                    // check is made here.
                    if (etOuttimePwd.getText().toString().equals("")||etNewPwd.getText().toString().equals("")||
                            etCommitPwd.getText().toString().equals("")||etPicCode.getText().toString().equals("")){
                        toast(String.valueOf(getResources().getText(R.string.base_input_all_info)));
                        return;
                    }
                    if (!etNewPwd.getText().toString().equals(etCommitPwd.getText().toString())){
                        toast(String.valueOf(getResources().getText(R.string.base_two_no_pwd)));
                        return;
                    }
                    // Argument order is new password, old-password box text, picture code, token.
                    // A captcha that never loaded makes the token read throw, and the catch
                    // reloads the captcha and reports the failure.
                    resetPassword(etNewPwd.getText().toString(),etOuttimePwd.getText().toString(),etPicCode.getText().toString(),captchaResponse.result.token);
                }catch (Exception e){
                    loadCaptcha();
                    handler.sendEmptyMessage(5);
                }
                break;
            case R.id.title_iv_back:
                back();
                break;
        }
    }

    /**
     * 发送手机验证码接口
     */
    private void sendSmsCode(String mobile,String caphcha,String token) {
        // The progress bar is shown before the request; each outcome posts 3, 4 or 5, and every
        // one of those hides it again.
        handler.sendEmptyMessage(0x42);
        HashMap<String,String> map = new HashMap<>();
        map.put("mod","login");
        map.put("act","sendSms");
        map.put("mobile",mobile);
        map.put("captcha_graph",caphcha);
        map.put("captcha_token",token);
        map.put("scene","changepwd");
        OkHttpUtils.build().postOkHttp("",map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    ChangePasswordActivity.this.response = gson.fromJson(response.toString(), BaseBean.class);
                    // An empty or unparsable body makes this read throw, and the catch reports it
                    // as message 5.
                    if (ChangePasswordActivity.this.response.errCode==0){
                        handler.sendEmptyMessage(3);
                    }else{
                        handler.sendEmptyMessage(4);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(5);
                }
            }
        });
    }

    /**
     * 重置密码
     */
    private void resetPassword(String newPwd,String outtimePwd,String captcha,String captchaToken){
        // Outcomes are message 1 on errCode 0, message 4 on any other code, and message 5 on a
        // network or parse failure.
        handler.sendEmptyMessage(0x42);
        HashMap<String,String> map = new HashMap<>();
        map.put("mod","login");
        map.put("act","resetPassword");
        // The mobile value is the intent extra read in onCreate, not something typed on this
        // screen.
        map.put("mobile",phone);
        // Only the new password goes through AppUtil.getPwdncryption before sending.
        map.put("password",AppUtil.getPwdncryption(getApplicationContext(),newPwd));
        // The "captcha" key receives the outtimePwd argument, which onClick fills from the
        // old-password box.
        map.put("captcha",outtimePwd);
        map.put("captcha_graph",captcha);
        map.put("captcha_token",captchaToken);

        OkHttpUtils.build().postOkHttp("",map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(String response) {
                 try {
                     Gson gson = new Gson();
                     ChangePasswordActivity.this.response = gson.fromJson(response.toString(), BaseBean.class);
                     if (ChangePasswordActivity.this.response.errCode==0){
                         handler.sendEmptyMessage(1);
                     }else{
                         handler.sendEmptyMessage(4);
                     }
                 }catch (Exception e){
                     handler.sendEmptyMessage(5);
                 }
            }
        });
    }

    /**
     * Unlike the SMS and reset calls, this request shows no progress bar. A failure, a non-zero
     * errCode or an unparsable reply posts message 5.
     */
    private void loadCaptcha() {
        HashMap<String,String> map = new HashMap<>();
        map.put("mod","common");
        map.put("act","captcha");
        OkHttpUtils.build().postOkHttp("",map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // Each reply replaces the stored captcha even when errCode is non-zero. A
                    // reply without a result then makes the next send or submit click request a
                    // new captcha.
                    ChangePasswordActivity.this.captchaResponse = gson.fromJson(response.toString(), AptchaBean.class);
                    if (captchaResponse!=null&&captchaResponse.errCode==0){
                        if (captchaResponse.result!=null){
                            ivPicCode.setImageBitmap(AppUtil.stringtoBitmap(captchaResponse.result.captcha));
                        }
                    }else{
                        handler.sendEmptyMessage(5);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(5);
                }
            }
        });
    }
}
