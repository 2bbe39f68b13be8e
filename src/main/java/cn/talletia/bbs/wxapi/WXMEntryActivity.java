/*
 * Screen that logs the user in through an account SDK and then into the forum. Tapping the login
 * button starts authUtil's flow, and on success login posts mod=login with the access token. The
 * forum's JSON reply is checked; its token, uid and verified flag are stored through SpUtil and
 * written as WebView cookies, after which the screen refreshes the logged-in state and closes.
 */
package cn.talletia.bbs.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.LoginResponeBean;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.SpUtil;

import com.google.gson.Gson;
import com.talletia.account.AuthListener;
import com.talletia.account.ZTEAuthUtil;

import java.util.HashMap;

/**
 * Log-in screen of the forum app: the ZTE account gives an access token, the forum exchanges it
 * (mod=login) for its own token and uid, which are stored and put into the WebView cookies.
 */
public class WXMEntryActivity extends BaseActivity {

    /**
     * Created in onCreate with the app key and this activity; onClick and onActivityResult both
     * rely on it.
     */
    private ZTEAuthUtil authUtil;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wxm_entry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonTitle("登录");
        authUtil = new ZTEAuthUtil(MainApplication.getAppKey(), this);
        find(TextView.class, R.id.login_tv_zte).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_iv_back:
                back();
                break;
            case R.id.login_tv_zte:
                try {
                    // An auth error, a cancellation or an exception thrown while starting the flow
                    // each end in a toast; only a success moves on to login.
                    authUtil.auth(this, new AuthListener() {
                        @Override
                        public void onZTEAuthSuccess(String accessToken) {
                            login(accessToken);
                        }

                        @Override
                        public void onZTEAuthError(int code, String msg) {
                            toast("登录失败，请重试！");
                        }

                        @Override
                        public void onZTEAuthCancel() {
                            toast("已取消登录");
                        }
                    });
                } catch (Exception e) {
                    toast("登录失败，请重试！");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result, whatever its request code, is passed on to authUtil.
        authUtil.onActivityResult(requestCode, resultCode, data);
    }

    /** Exchanges the account token for the forum's token and uid. */
    private void login(String accessToken) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "login");
        map.put("token", accessToken);
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                toast("登录失败，请重试！");
            }

            @Override
            public void onResponse(String response) {
                LoginResponeBean bean = null;
                // Unparseable JSON leaves bean null and is treated like a rejected login.
                try {
                    bean = new Gson().fromJson(response, LoginResponeBean.class);
                } catch (Exception e) {
                }
                // A login counts only with errCode 0 and with both a result and its user present.
                if (bean == null || bean.errCode != 0 || bean.result == null || bean.result.user == null) {
                    toast("登录失败，请重试！");
                    return;
                }
                String uid = String.valueOf(bean.result.user.uid);
                // Stored through SpUtil, so later screens read the token, uid and verified flag
                // from its shared preferences file.
                SpUtil.putString(getApplicationContext(), "zte_token", bean.result.jwt);
                SpUtil.putString(getApplicationContext(), "zte_uid", uid);
                SpUtil.putString(getApplicationContext(), "Authentication", bean.result.user.verified);
                // Cookies are set after storing so WebView pages of the forum see the same uid and
                // token; finish comes last, after the refresh calls.
                syncCookie(getApplicationContext(), "https://forum.example/", uid, bean.result.jwt);
                toast("登录成功！");
                toH5Refresh();
                refreshLogin();
                finish();
            }
        });
    }

    /** Replaces the WebView cookies of url by the uid and token of the login. */
    public static void syncCookie(Context context, String url, String uid, String token) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // All existing cookies, not only those of url, are removed before the two new ones are
            // set.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            // Each value is its own cookie: uid 42 gives uid=42 and token t gives token=t, both
            // for url.
            cookieManager.setCookie(url, "uid=" + uid);
            cookieManager.setCookie(url, "token=" + token);
            // Sync flushes the changes; any exception on the way is swallowed, so the login itself
            // still goes on.
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }
    }
}
