/*
 * Links an external account, named by the OpenId and type intent extras, to a phone number and
 * then signs the user in. onCreate finds the views, loads a picture captcha and shows the avatar
 * and nickname from the extras. The user requests an SMS code using the phone and captcha text,
 * then submits that code. Each request is a form POST through OkHttpUtils; its callback parses
 * JSON with Gson into a response field and posts a numbered message to the handler. The handler
 * does every toast, the progress bar, the resend countdown and the closing of the screen.
 */
package cn.talletia.bbs.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.AptchaBean;
import cn.talletia.bbs.bean.BaseBean;
import cn.talletia.bbs.bean.LoginResponeBean;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.wxapi.WXMEntryActivity;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class BindAccountActivity extends BaseActivity {

    private ImageView backButton;
    private CircleImageView avatarView;
    private TextView nameText;
    private EditText phoneInput;
    private EditText picCodeInput;
    private ImageView picCodeImage;
    private EditText smsCodeInput;
    private TextView sendCodeButton;
    private TextView submitButton;
    private ProgressBar progressBar;

    private LoginResponeBean loginResponse;
    private BaseBean baseResponse;
    private AptchaBean captchaResponse;
    private LoginResponeBean.User user;

    private String placeholder = "";
    /**
     * Seconds left before another SMS code may be requested. 60 is the idle value: onClick only
     * sends a code while it equals 60, so a countdown in progress blocks repeat requests.
     */
    int countdown = 60; // 倒计时
    private String openId = "";
    private String nickname = "";
    private String headImageUrl = "";
    private String bindType = "";

    /**
     * Created on the main thread, so it is bound to that thread's looper. Network callbacks pass
     * their outcome here as a message code and never touch views themselves. Message 66 shows the
     * progress bar and 67 hides it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 66:
                    progressBar.setVisibility(View.VISIBLE);
                    break;
                case 67:
                    progressBar.setVisibility(View.GONE);
                    break;
                // The bind request was rejected, or came back without a result; shows the error
                // text from the last parsed bind response.
                case 1:
                    toast(loginResponse.errMsg);
                    break;
                // The bind succeeded. The local broadcast tells any registered receivers that
                // login finished, then this screen closes.
                case 2:
                    Intent intent = new Intent("android.intent.action.CART_LOGIN_FININSH");
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    toast(getResources().getText(R.string.base_login_suc) + "");
                    finish();
                    break;
                // Reached from network errors and from responses that failed to parse.
                case 22:
                    toast(getResources().getText(R.string.base_no_fail) + "");
                    break;
                // Each tick posts itself again one second later. From 60, the first tick shows
                // "59s", and the tick that reaches 0 shows "0s" and still schedules one more. That
                // extra tick resets the count to 60 and restores the resend label, 60 seconds
                // after the first tick.
                case 3:// 倒计时,每隔一秒修改textview
                    handler.sendEmptyMessage(67);
                    if (countdown > 0) {
                        countdown--;
                        sendEmptyMessageDelayed(3, 1000); // 每隔一秒发一次更新倒计时
                        sendCodeButton.setText(countdown + "s");
                    } else {
                        countdown = 60;
                        sendCodeButton.setText(getResources().getText(R.string.base_again_send) + "");
                    }
                    break;
                case 13: // 发送成功的回调
                    toast("发送成功");
                    break;
                // Hides the progress bar and shows the server's error from the SMS response.
                case 4: // 发送失败的回调
                    handler.sendEmptyMessage(67);
                    toast(baseResponse.errMsg);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any views are bound, so the screen is full-screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews();
        // Must run after initViews, because it writes into the avatar and name views found there.
        showUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown ticks and queued results, so none of them run against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * openId and bindType are kept for the bind request; the avatar and nickname only fill the
     * header. Picasso shows the default user icon until the avatar arrives.
     */
    private void showUserInfo() {
        headImageUrl = getIntent().getStringExtra("headimgurl");
        nickname = getIntent().getStringExtra("nickname");
        bindType = getIntent().getStringExtra("type");
        openId = getIntent().getStringExtra("OpenId");
        Picasso.get().load(headImageUrl).placeholder(R.mipmap.base_new_me_user_icon).into(avatarView);
        nameText.setText("hi～" + nickname + getResources().getText(R.string.base_bind_account));

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_bind;
    }

    /**
     * Routes all four clickable views to onClick, then starts loading the first captcha so its
     * token is ready before a code can be sent.
     */
    private void initViews() {

        backButton = find(ImageView.class, R.id.bind_iv_back);
        avatarView = find(CircleImageView.class, R.id.bind_rv_icon);
        nameText = find(TextView.class, R.id.bind_tv_name);
        phoneInput = find(EditText.class, R.id.bind_et_phone);
        picCodeInput = find(EditText.class, R.id.bind_et_pic_code);
        picCodeImage = find(ImageView.class, R.id.bind_iv_pic_code);
        smsCodeInput = find(EditText.class, R.id.bind_et_sms_code);
        sendCodeButton = find(TextView.class, R.id.bind_tv_send_code);
        submitButton = find(TextView.class, R.id.bind_tv_submit);
        progressBar = find(ProgressBar.class, R.id.load_pb);

        backButton.setOnClickListener(this);
        picCodeImage.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        loadCaptcha();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_iv_back:
                finish();
                break;
            case R.id.bind_iv_pic_code:
                loadCaptcha();
                break;
            case R.id.bind_tv_send_code:
                // Sending a code needs captcha text, a phone number and a loaded captcha. If no
                // captcha has loaded, it loads one instead of sending, and the user has to tap
                // again.
                if (picCodeInput.getText().toString() == null || picCodeInput.getText().toString().equals("")) {
                    toast(getResources().getText(R.string.base_input_code) + "");
                    break;
                }
                if (phoneInput.getText().toString() == null || phoneInput.getText().toString().equals("")) {
                    toast(getResources().getText(R.string.base_input_phone) + "");
                    break;
                }
                if (captchaResponse == null || captchaResponse.result == null) {
                    loadCaptcha();
                    break;
                }
                // Taps during a running countdown do nothing.
                if (countdown == 60) {
                    sendSmsCode(phoneInput.getText().toString(), picCodeInput.getText().toString(), captchaResponse.result.token);
                }
                break;
            case R.id.bind_tv_submit:
                // The phone must be exactly 11 characters. This check comes first, so an empty
                // phone gets the wrong-length message rather than the fill-in-everything message.
                if (phoneInput.getText().toString().length() != 11) {
                    toast(getResources().getText(R.string.base_input_correct_phone) + "");
                    break;
                }
                if (phoneInput.getText().toString() == null || phoneInput.getText().toString().equals("")
                        || picCodeInput.getText().toString() == null || picCodeInput.getText().toString().equals("")
                        || smsCodeInput.getText().toString() == null || smsCodeInput.getText().toString().equals("")) {
                    toast(getResources().getText(R.string.base_input_all_info) + "");
                    break;
                }
                // As on the send path, a missing captcha triggers a reload instead of the request.
                if (captchaResponse == null || captchaResponse.result == null) {
                    loadCaptcha();
                    break;
                }
                // The SMS code goes second and the picture code third, matching the captcha and
                // captcha_graph fields in bindAccount.
                bindAccount(phoneInput.getText().toString(), smsCodeInput.getText().toString(),
                        picCodeInput.getText().toString(),
                        captchaResponse.result.token);
                break;
        }
    }

    // 发送短信验证码
    private void sendSmsCode(String phone, String aptcha, String aptchaToken) {
        // The request sends the phone, the typed captcha text and that captcha's token, with scene
        // set to login.
        handler.sendEmptyMessage(66);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mod", "login");
        params.put("act", "sendSms");
        params.put("mobile", phone);
        params.put("captcha_graph", aptcha);
        params.put("captcha_token", aptchaToken);
        params.put("scene", "login");

        OkHttpUtils.build()
                .postOkHttp(placeholder, params)
                .setCallback(new OkHttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(String responseStr) {
                        try {
                            Gson gson = new Gson();
                            baseResponse = gson.fromJson(responseStr.toString(), BaseBean.class);
                            // errCode 0 means success: message 13 shows a toast and message 3
                            // starts the countdown. Any other code goes to message 4.
                            if (baseResponse.errCode == 0) {
                                handler.sendEmptyMessage(13); // 发送成功
                                handler.sendEmptyMessage(3); // 发送倒计时
                            } else {
                                handler.sendEmptyMessage(4); // 发送失败
                            }
                        } catch (Exception e) {
                            // A null or malformed body lands here, so the progress bar is hidden
                            // and the generic failure toast appears.
                            handler.sendEmptyMessage(67);
                            handler.sendEmptyMessage(22);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        handler.sendEmptyMessage(22);
                    }
                });
    }

    /**
     * Fetches a fresh picture captcha. It is called at start-up, when the captcha image is tapped,
     * and when a request finds no captcha loaded. The image is decoded from the captcha string by
     * AppUtil.stringtoBitmap.
     */
    private void loadCaptcha() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mod", "common");
        params.put("act", "captcha");
        OkHttpUtils.build()
                .postOkHttp(placeholder, params)
                .setCallback(new OkHttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(String responseStr) {
                        try {
                            Gson gson = new Gson();
                            // If parsing throws, the earlier captcha and its token stay in place.
                            // A parsed reply with a nonzero errCode still replaces the earlier
                            // one; if its result is null, the next send or submit loads a new
                            // captcha.
                            captchaResponse = gson.fromJson(responseStr.toString(), AptchaBean.class);
                            if (captchaResponse != null && captchaResponse.errCode == 0) {
                                if (captchaResponse.result != null) {
                                    picCodeImage.setImageBitmap(AppUtil.stringtoBitmap(captchaResponse.result.captcha));
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        handler.sendEmptyMessage(22);
                    }
                });
    }

    private void bindAccount(String phone, String captcha, String aptcha, String aptchaToken) {
        // Ties openId and bindType to the phone, and sends both the SMS code and the picture
        // captcha with its token.
        handler.sendEmptyMessage(66);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mod", "authorize");
        params.put("act", "bind");
        params.put("mobile", phone);
        params.put("captcha", captcha);
        params.put("openid", openId);
        params.put("type", bindType);
        params.put("captcha_graph", aptcha);
        params.put("captcha_token", aptchaToken);

        OkHttpUtils.build()
                .postOkHttp(placeholder, params)
                .setCallback(new OkHttpUtils.ResponseCallback() {
                    @Override
                    public void onResponse(String responseStr) {
                        try {
                            Gson gson = new Gson();
                            loginResponse = gson.fromJson(responseStr.toString(), LoginResponeBean.class);
                            if (loginResponse != null
                                    && loginResponse.errCode == 0) {
                                // The JWT, user id and verification flag are saved through SpUtil.
                                // The JWT and uid are also given to WXMEntryActivity.syncCookie
                                // for the site. Only after that does message 2 close the screen.
                                if (loginResponse.result != null) {
                                    user = loginResponse.result.user;
                                    SpUtil.put(getApplicationContext(), "zte_token",
                                            loginResponse.result.jwt);
                                    SpUtil.put(getApplicationContext(), "zte_uid",
                                            user.uid + "");
                                    SpUtil.put(getApplicationContext(), "Authentication",
                                            user.verified);
                                    WXMEntryActivity.syncCookie(BindAccountActivity.this, "https://community.example/",
                                            user.uid + "", loginResponse.result.jwt);
                                    toH5Refresh();
                                    handler.sendEmptyMessage(2);
                                } else {
                                    // errCode 0 with no result is treated the same as a rejection.
                                    handler.sendEmptyMessage(1);
                                }
                            } else {
                                handler.sendEmptyMessage(1);
                            }
                        } catch (Exception e) {
                            handler.sendEmptyMessage(67);
                            handler.sendEmptyMessage(22);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        handler.sendEmptyMessage(22);
                    }
                });
    }
}
