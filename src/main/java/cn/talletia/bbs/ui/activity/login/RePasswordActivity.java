/*
 * Resets a forgotten password in three server steps that share one captcha token. loadCaptcha
 * fetches a picture captcha with its token and draws it. sendSmsCode posts the phone number, typed
 * picture code and token to get an SMS code. resetPassword posts the phone number, encrypted new
 * password, SMS code, picture code and token. The SMS and reset callbacks store the parsed reply
 * in a field and post a numbered message, and the handler reads that field to show a toast, close
 * the screen or run the resend countdown.
 */
package cn.talletia.bbs.ui.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.AptchaBean;
import cn.talletia.bbs.bean.BaseBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.OkHttpUtils;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 忘记密码
 */

public class RePasswordActivity extends BaseActivity {

    private ImageView ivBack;
    private EditText etPhone;
    private EditText etPicCode;
    private ImageView ivPicCode;
    private EditText etSmsCode;
    private TextView tvSendCode;
    private EditText etPwd;
    private EditText etSubmitPwd;
    private TextView tvSubmit;
    /**
     * Written by a network callback just before it posts the message whose handler case reads it,
     * so cases 4, 5 and 6 see the reply of the request that posted them.
     */
    private BaseBean sendSmsResponse;//发短信接口
    private BaseBean resetPwdResponse;//修改密码接口
    private AptchaBean captchaResponse;//验证码
    /**
     * Also acts as the resend lock: it sits at 60 while idle, case 3 lowers it once per second,
     * and onClick sends an SMS only when it equals 60.
     */
    int countdown = 60;//发送验证码60s倒计时
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 22:
                    toast(String.valueOf(getResources().getText(R.string.base_no_fail)));
                    break;
                case 4:
                    toast(sendSmsResponse.errCode);
                    break;
                case 5:
                    toast(resetPwdResponse.errMsg);
                    // Only a successful reset closes the screen; case 6 keeps it open so the user
                    // can correct the input and submit again.
                    finish();
                    break;
                case 6:
                    toast(resetPwdResponse.errMsg);
                    break;
                case 3://验证码倒计时
                    // Example: the first tick after a successful send turns 60 into 59, shows
                    // "59s" and schedules the next tick. The tick that takes 1 to 0 shows "0s" and
                    // still schedules one more. That last tick finds 0, restores 60 and the resend
                    // label, and schedules nothing, which unlocks the send button.
                    if (countdown>0){
                        countdown --;
                        handler.sendEmptyMessageDelayed(3,1000);
                        // Pending ticks are removed in onDestroy.
                        tvSendCode.setText(countdown + "s");
                    }else{
                        countdown = 60;
                        tvSendCode.setText(String.valueOf(getResources().getText(R.string.base_again_send)));
                    }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Drops every message still queued for this handler, including a scheduled countdown tick,
        // so none of them touches views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_re_pwd;
    }

    private void initViews() {
        ivBack = find(ImageView.class,R.id.re_tiltle_iv_back);
        etPhone = find(EditText.class,R.id.re_et_phone);
        etPicCode = find(EditText.class,R.id.re_et_pic_code);
        ivPicCode = find(ImageView.class,R.id.re_iv_pic_code);
        etSmsCode = find(EditText.class,R.id.re_et_sms_code);
        tvSendCode = find(TextView.class,R.id.re_tv_send_code);
        etPwd = find(EditText.class,R.id.re_et_pwd);
        etSubmitPwd = find(EditText.class,R.id.re_et_submit_pwd);
        tvSubmit = find(TextView.class,R.id.re_tv_submit);

        ivBack.setOnClickListener(this);
        ivPicCode.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // Requested at start so a captcha token normally exists before the user asks for an SMS
        // code or submits.
        loadCaptcha();

        //根据语言设置提示文字大小
        SpannableString ss = new SpannableString(String.valueOf(getResources().getText(R.string.base_hint_pwd)));
        // The locale's string form, such as "zh_CN" or "en_US", picks the case. Any locale not
        // listed leaves the password hint untouched.
        switch (String.valueOf(getResources().getConfiguration().locale)){
            case "zh_CN":
            case "zh_TW":
            case "zh_HK":
            case "zh_TW_#Hant":
            case "zh_HK_#Hant":
                // Shrinks the hint characters from index 10 to the end to 10dp (the true flag
                // makes the size density-independent), while the first ten characters keep the
                // default size.
                ss.setSpan(new AbsoluteSizeSpan(10, true),10,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                etPwd.setHint(new SpannedString(ss));
                break;
            case "en_GB":
            case "en_US":
                etPwd.setHint(ss);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.re_tiltle_iv_back://返回
                finish();
                break;
            case R.id.re_iv_pic_code://获取验证码
                loadCaptcha();
                break;
            case R.id.re_tv_send_code://获取短信验证码
                try {
                    // Checks run in order: picture code, phone, loaded captcha token, idle
                    // countdown. While a countdown runs, the click does nothing, and any exception
                    // in this block is dropped without a message.
                    if (etPicCode.getText().toString()==null || etPicCode.getText().toString().equals("")){
                        toast(String.valueOf(getResources().getText(R.string.base_input_code)));
                        return;
                    }else if (etPhone.getText().toString()==null||etPhone.getText().toString().equals("")){
                        toast(String.valueOf(getResources().getText(R.string.base_input_phone)));
                        return;
                    }else if (captchaResponse==null||captchaResponse.result==null){
                        toast(String.valueOf(getResources().getText(R.string.base_no_fail)));
                        loadCaptcha();
                        return;
                    }else if (countdown == 60){//不在倒计时
                        sendSmsCode(etPhone.getText().toString(),etPicCode.getText().toString(),captchaResponse.result.token);
                    }
                }catch (Exception e){

                }
                break;
            case R.id.re_tv_submit:
                // Checks run in order: phone exactly 11 characters, password 6 to 17 characters,
                // password equal to confirmation, no empty field, captcha loaded. Example: a
                // 5-character password fails because 5 <= 5, while 6 passes.
                if (etPhone.getText().toString().length()!=11){
                    toast(String.valueOf(getResources().getText(R.string.base_input_correct_phone)));
                    return;
                }else if (etPwd.getText().toString().length()<=5||etPwd.getText().toString().length()>17){
                    toast(String.valueOf(getResources().getText(R.string.base_input_correct_pwd)));
                    return;
                }else if (!etPwd.getText().toString().equals(etSubmitPwd.getText().toString())){
                    toast(String.valueOf(getResources().getText(R.string.base_pwd_err)));
                    return;
                }else if (etPhone.getText().toString()==null||etPhone.getText().toString().equals("")||
                        etPwd.getText().toString()==null||etPwd.getText().toString().equals("")||
                        etSubmitPwd.getText().toString()==null||etSubmitPwd.getText().toString().equals("")||
                        etPicCode.getText().toString()==null||etPicCode.getText().toString().equals("")||
                        etSmsCode.getText().toString()==null||etSmsCode.getText().toString().equals("")){
                    toast(String.valueOf(getResources().getText(R.string.base_input_all_info)));
                    return;
                }else if (captchaResponse==null||captchaResponse.result==null){
                    toast(String.valueOf(getResources().getText(R.string.base_no_fail)));
                    loadCaptcha();
                    return;
                }else{
                    resetPassword(etPhone.getText().toString(),etPwd.getText().toString(),etSmsCode.getText().toString(),etPicCode.getText().toString(),captchaResponse.result.token);
                }
                break;
        }
    }

    /**
     * 获取验证码窗口
     */
    private void loadCaptcha() {
        HashMap<String,String> map = new HashMap<>();
        map.put("mod","common");
        map.put("act","captcha");
        // Every request here goes through OkHttpUtils with the same empty first argument and picks
        // the server action by its "mod" and "act" parameters.
        OkHttpUtils.build().postOkHttp("",map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                handler.sendEmptyMessage(22);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // Every reply replaces the stored captcha, so the latest token is the one sent
                    // later. A non-zero errCode keeps the old image but still replaces the field,
                    // and parse errors are dropped silently.
                    captchaResponse = gson.fromJson(response.toString(), AptchaBean.class);
                    if (captchaResponse!=null&&captchaResponse.errCode==0){
                        if (captchaResponse.result!=null){
                            ivPicCode.setImageBitmap(AppUtil.stringtoBitmap(captchaResponse.result.captcha));
                        }
                    }
                }catch (Exception e){

                }
            }
        });
    }

    /**
     * 发短信验证码
     */
    private void sendSmsCode(String mobile,String caphcha,String token) {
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
                handler.sendEmptyMessage(22);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // An empty or unparsable body makes the errCode read throw, and the catch
                    // reports it as message 22.
                    sendSmsResponse = gson.fromJson(response.toString(), BaseBean.class);
                    // errCode 0 starts the countdown through message 3; any other code goes to
                    // message 4.
                    if (sendSmsResponse.errCode == 0){
                        handler.sendEmptyMessage(3);
                    }else{
                        handler.sendEmptyMessage(4);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(22);
                }
            }
        });
    }

    /**
     * 重置密码接口
     */
    private void resetPassword(String mobile,String newPwd,String mbCaphcha,String captcha,String token) {
        HashMap<String,String> map = new HashMap<>();
        map.put("mod","login");
        map.put("act","resetPassword");
        map.put("mobile",mobile);
        // Only the new password goes through AppUtil.getPwdncryption before sending; the other
        // values are sent as typed.
        map.put("password", AppUtil.getPwdncryption(getApplicationContext(),newPwd));
        // The "captcha" key carries the SMS code and "captcha_graph" carries the picture code;
        // both are checked against the same token.
        map.put("captcha",mbCaphcha);
        map.put("captcha_graph",captcha);
        map.put("captcha_token",token);
        OkHttpUtils.build().postOkHttp("",map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                handler.sendEmptyMessage(22);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    resetPwdResponse = gson.fromJson(response.toString(), BaseBean.class);
                    if (resetPwdResponse.errCode==0){
                        handler.sendEmptyMessage(5);
                    }else{
                        handler.sendEmptyMessage(6);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(22);
                }
            }
        });
    }
}
