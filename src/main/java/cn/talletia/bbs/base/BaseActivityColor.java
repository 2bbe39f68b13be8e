/*
 * Base activity that the forum screens extend. onCreate sets the subclass layout from
 * getContentViewId, then calls ToolBar, registers the activity with MainApplication and locks the
 * screen to portrait. The helper methods bind optional widgets by fixed ids: an empty-state panel,
 * a progress bar and a list footer. Each init method must run before its matching show or hide
 * method, because those methods dereference the fields that the init fills. The saved login lives
 * in SpUtil under zte_token and zte_uid. login fills those keys from the server reply and reports
 * back through mHandler, so the toasts and the activity start run on the main thread.
 */
package cn.talletia.bbs.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.bean.LoginResponeBean;
import cn.talletia.bbs.bean.LoginUserinfoBean;
import cn.talletia.bbs.bean.ReleaseModel;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.ui.view.LoadingDialog;
import cn.talletia.bbs.ui.view.dialog.ConfirmDialog;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.wxapi.WXMEntryActivity;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talletia.account.ZTEAuthUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivityColor extends AppCompatActivity implements View.OnClickListener {

    private Toolbar mToolbar;

    /**
     * Called by onCreate right after setContentView, so the subclass can look up its toolbar views
     * in the layout that was just set.
     */
    protected abstract void ToolBar();


    /**
     * Layout resource that onCreate passes to setContentView; it must contain every id looked up
     * by the helpers the subclass uses.
     */
    protected abstract int getContentViewId();
    /**
     * Holds the dialog built by againLogin, so that its confirm listener can dismiss it.
     */
    private Dialog dialog = null;
    private boolean isBaseActivity2 = false;

    private ImageView mTitleIvBack;
    private TextView mTitleTvCenter;
    //自定义加载框
    private LoadingDialog loadingDialog;
    //正在加载中，请稍后
    private ProgressBar mLoadPb;
    private ProgressDialog mLoading;
    //无内容
    private RelativeLayout mCommonRlNodata;
    private TextView mCommonTvNodata;

    /**
     * Footer views filled by initFooter; toLoading, toNodata and toFooterInvisible dereference
     * them.
     */
    private RelativeLayout quick_rl_foot;
    private TextView quick_tv_footLoading;
    private TextView quick_tv_footNodata;
    private TextView quick_tv_footHint;

    // 无内容
    private RelativeLayout mCommonRlNodata2;
    private TextView mCommonTvNodata2;

    /**
     * Second footer set, used by the methods whose names end in 2.
     */
    private RelativeLayout quick_rl_foot2;
    private TextView quick_tv_footLoading2;
    private TextView quick_tv_footNodata2;
    private TextView quick_tv_footHint2;

    private ConfirmDialog backDialog;

    /**
     * Most recent toast, replaced on each toast call and cleared in onDestroy.
     */
    private Toast mToast;
    private boolean close;

    /**
     * Set on the success path of login; its uid and verified values are written to SpUtil.
     */
    private LoginResponeBean.User loginResponeUser;

    /**
     * Created in onCreate with the app key, and given every result in onActivityResult so that a
     * sign-in started through it can finish.
     */
    private ZTEAuthUtil zteSSOUtil;

    private LoginResponeBean loginResponeBean;

    private LoginUserinfoBean loginUserinfoBean;
    private LoginUserinfoBean.UserInfoBean userinfoBean;

    private MainApplication myApplication;


    /**
     * Built while the activity is constructed on the main thread, so it runs there. login's
     * network callback posts what=1 for a failure and what=2 for a success, and the toasts and the
     * activity start then happen on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    toast("登录失败，请重试！");
                    break;
                case 2:
                    toast("登录成功！");

                    // login stores the verified value under Authentication before it sends message
                    // 2, so the value is here in time. A stored "-1" opens
                    // AuthenticationWebToolActivity with page_type 2; any other value stays on
                    // this screen.
                    String auth = SpUtil.get(getApplicationContext(), "Authentication", "");

                    if (auth.equals("-1")) {
                        Intent intent_autu = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                        intent_autu.putExtra("page_type", "2");
                        startActivity(intent_autu);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Exact length that formatAuthInfo cuts or pads its input to.
     */
    private static final int AUTH_INFO_LENGTH = 16;
    /**
     * Number formatted into the padding; with a pattern like %013d it prints as thirteen zero
     * digits.
     */
    private static final int AUTH_SUFFIX_CODE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去掉Android 7.0及以上状态栏的半透明遮罩
        if (Build.VERSION.SDK_INT >= 24)
        {
            try {
                // On API 24 and above, reflection sets the decor view's hidden semi-transparent
                // status bar color to transparent. If the class or field is missing on a given
                // build, the exception is ignored and the default mask stays.
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {

            }
        }

        // setContentView must come before ToolBar, or the subclass's findViewById calls would
        // return null.
        setContentView(getContentViewId());
        ToolBar();

        // Adds this activity to the application's tracked list; onDestroy removes it again through
        // removeActivity.
        myApplication=(MainApplication)this.getApplication();
        myApplication.trackActivity(this);
        MainApplication.trimActivities();

        //强制竖直方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换竖屏

        // Created after the layout is set, and needed before any onActivityResult arrives.
        zteSSOUtil = new ZTEAuthUtil(MainApplication.getAppKey(), this);
    }




    //  解决安卓手机字体放大,APP字体大小和布局显示不正常
    @Override
    public Resources getResources() {
        // Each call applies a fresh default Configuration to the Resources before returning it. A
        // user font scale above the default is therefore replaced, and text sizes stay as the
        // layouts define them.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    public MainApplication getMyApplication() {
        return myApplication;
    }



    /**
     * Puts the status bar in translucent mode and adds a view as tall as the bar to the decor
     * view, so that the color shows behind it. color_id is a color resource id, not a color value,
     * and each call adds another view.
     */
    public void initStatusBar(int color_id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Looks up the platform dimen status_bar_height by name; its pixel size becomes the
            // height of the added view.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int stateHeight = getResources().getDimensionPixelSize(resourceId);
            View statusBarView = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    stateHeight);
            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(getResources().getColor(color_id));
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(statusBarView);
        }
    }


    //强制显示灰色
    private void ToolBar2() {
        // Binds R.id.toolbar as the action bar, tints the status bar with gray_F2 and enables the
        // up arrow. getSupportActionBar can return null, hence the check.
        mToolbar = findViewById(R.id.toolbar);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_F2), 0);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    /**
     * Binds the shared title bar. Taps on the back icon go to this activity's onClick, which the
     * subclass implements, and the center text shows centerTitle.
     */
    protected void commonTitle(String centerTitle) {
        mTitleIvBack = (ImageView) findViewById(R.id.title_iv_back);
        mTitleTvCenter = (TextView) findViewById(R.id.title_tv_center);
        mTitleIvBack.setOnClickListener(this);
        mTitleTvCenter.setText(centerTitle);
    }


    /**
     * Forwards category and label to StatService.onEvent with the application context.
     */
    protected void stat(String category,String label) {
        Context context = getApplicationContext();
        StatService.onEvent(context,category,label);
    }

    //无内容界面 + 重新加载
    protected void nodataInit() {
        // Must run before nodataTo, which dereferences mCommonRlNodata. Taps on reload reach
        // onClick with the common_reload view.
        mCommonRlNodata = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        mCommonTvNodata = (TextView) findViewById(R.id.common_tv_nodata);
        TextView common_reload = (TextView) findViewById(R.id.common_reload);
        common_reload.setOnClickListener(this);
    }

    //自定义内容 + 重新加载
    protected void nodataInit(String noDataStr) {
        // Same binding as the no-argument version, but it replaces the empty-state text with
        // noDataStr.
        mCommonRlNodata = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        mCommonTvNodata = (TextView) findViewById(R.id.common_tv_nodata);
        TextView common_reload = (TextView) findViewById(R.id.common_reload);
        mCommonTvNodata.setText(noDataStr);
        common_reload.setOnClickListener(this);
    }

    //无内容界面是否显示
    protected void nodataTo(boolean isShow) {
        // Shows or hides the whole empty-state panel; the text set at init time is left as it was.
        if (isShow) {
            mCommonRlNodata.setVisibility(View.VISIBLE);
        } else {
            mCommonRlNodata.setVisibility(View.GONE);
        }
    }


    //无内容界面 + 重新加载
    protected void nodataInit2() {
        // Binds the second empty-state panel, whose ids end in 2; it must run before nodataTo2.
        mCommonRlNodata2 = (RelativeLayout) findViewById(R.id.common_rl_nodata2);
        mCommonTvNodata2 = (TextView) findViewById(R.id.common_tv_nodata2);
        TextView common_reload2 = (TextView) findViewById(R.id.common_reload2);
        common_reload2.setOnClickListener(this);
    }

    //自定义内容 + 重新加载
    protected void nodataInit2(boolean noData, String noDataStr) {
        // Sets noDataStr as the text of the second panel and routes common_reload2 taps to
        // onClick.
        mCommonRlNodata2 = (RelativeLayout) findViewById(R.id.common_rl_nodata2);
        mCommonTvNodata2 = (TextView) findViewById(R.id.common_tv_nodata2);
        TextView common_reload2 = (TextView) findViewById(R.id.common_reload2);
        mCommonTvNodata2.setText(noDataStr);
        common_reload2.setOnClickListener(this);
    }

    //无内容界面是否显示
    protected void nodataTo2(boolean isShow) {
        if (isShow) {
            mCommonRlNodata2.setVisibility(View.VISIBLE);
        } else {
            mCommonRlNodata2.setVisibility(View.GONE);
        }
    }


    //正在加载中，请稍后
    protected void codingInit() {
        // Must run before codingTo, which dereferences mLoadPb.
        mLoadPb = (ProgressBar) findViewById(R.id.load_pb);
    }

    //正在加载中，请稍后
    protected void codingTo(boolean isShow) {
        // Switches between VISIBLE and GONE, so a hidden bar takes no layout space.
        if (isShow) {
            mLoadPb.setVisibility(View.VISIBLE);
        } else {
            mLoadPb.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the list footer and its three texts; the footer toggles below need this call first.
     */
    public void initFooter() {
        quick_tv_footNodata = (TextView) findViewById(R.id.quick_tv_footNodata);
        quick_tv_footLoading = (TextView) findViewById(R.id.quick_tv_footLoading);
        quick_tv_footHint = (TextView) findViewById(R.id.quick_tv_footHint);

        quick_rl_foot = (RelativeLayout) findViewById(R.id.quick_rl_foot);
    }

    //脚布局显示加载中
    public void toLoading() {
        // Shows the footer with the loading text and hides the no-more-data text; the hint text is
        // left untouched.
        quick_rl_foot.setVisibility(View.VISIBLE);
        quick_tv_footLoading.setVisibility(View.VISIBLE);
        quick_tv_footNodata.setVisibility(View.GONE);
    }



    /**
     * Reverse of toLoading: the footer stays visible and only the no-more-data text shows.
     */
    public void toNodata() {
        quick_rl_foot.setVisibility(View.VISIBLE);
        quick_tv_footLoading.setVisibility(View.GONE);
        quick_tv_footNodata.setVisibility(View.VISIBLE);
    }
    /**
     * Hides the footer and every text in it, including the hint that the other two toggles leave
     * alone.
     */
    public void toFooterInvisible() {
        quick_rl_foot.setVisibility(View.GONE);
        quick_tv_footLoading.setVisibility(View.GONE);
        quick_tv_footNodata.setVisibility(View.GONE);
        quick_tv_footHint.setVisibility(View.GONE);
    }




    public void initFooter2() {
    }

    //脚布局显示加载中
    public void toLoading2() {
        // Same toggles as toLoading, applied to the second footer's fields.
        quick_rl_foot2.setVisibility(View.VISIBLE);
        quick_tv_footLoading2.setVisibility(View.VISIBLE);
        quick_tv_footNodata2.setVisibility(View.GONE);
    }

    /**
     * Same toggles as toNodata, applied to the second footer's fields.
     */
    public void toNodata2() {
        quick_rl_foot2.setVisibility(View.VISIBLE);
        quick_tv_footLoading2.setVisibility(View.GONE);
        quick_tv_footNodata2.setVisibility(View.VISIBLE);
    }
    /**
     * Same toggles as toFooterInvisible, applied to the second footer's fields.
     */
    public void toFooterInvisible2() {
        quick_rl_foot2.setVisibility(View.GONE);
        quick_tv_footLoading2.setVisibility(View.GONE);
        quick_tv_footNodata2.setVisibility(View.GONE);
        quick_tv_footHint2.setVisibility(View.GONE);
    }

    //跳转
    protected void goNextActivity(Class<?> clazz) {
        // Starts clazz with no extras. overridePendingTransition must follow startActivity so that
        // the right-in, left-out slide applies to this transition.
        startActivity(new Intent(this, clazz));
        //设置跳转动画从右入，左出
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    //跳转
    protected void goNextIntentActivity(Intent intent) {
        // Like goNextActivity, but the caller builds the Intent, so extras and flags can be
        // carried.
        startActivity(intent);
        //设置跳转动画
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * The back key is always consumed and sent to back(), so a subclass changes back behavior by
     * overriding back. Other keys fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            flag = true;
            back();
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Finishes the activity and plays the mirror of goNextActivity's animation: enter from the
     * left, leave to the right.
     */
    protected void back() {
        finish();
        //设置退出动画从左入，右出
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }


    /**
     * Builds an unsent Call that posts the body to the forum endpoint on the shared client. The
     * caller picks execute or enqueue and handles the reply.
     */
    protected Call okCall(RequestBody responseBody) {

        Request request = new Request.Builder().url("http://forum.example/webapp.php").post(responseBody).build();
        Call call =  MainApplication.getHttpClient().newCall(request);
        return call;
    }

    /**
     * Class.cast passes null through when the id is absent and throws ClassCastException when the
     * view is of another type.
     */
    protected <T> T find(Class<T> clazz, int resId) {
        return clazz.cast(findViewById(resId));
    }

    /**
     * Each call replaces mToast. Any exception from makeText or show is swallowed, so a call from
     * a thread without a Looper shows nothing instead of crashing.
     */
    protected void toast(String message) {
        try {
            mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            mToast.show();
        } catch (Exception e) {
        }
    }

    /**
     * The number is shown as text, because concatenating it with an empty string makes a String;
     * it is not treated as a resource id. The toast uses the long duration.
     */
    protected void toast(int message) {
        try {
            mToast = Toast.makeText(this, message + "", Toast.LENGTH_LONG);
            mToast.show();
        } catch (Exception e) {
        }
    }


    //获取token
    protected String getToken() {
        // An empty string means nothing is saved; againLogin clears this same key.
        String token = SpUtil.get(this, "zte_token", "");
        return token;
    }
    //获取登录用户的ID
    protected String getUid() {
        // Read from the zte_uid key that login writes and againLogin clears; empty when no one is
        // logged in.
        String id = SpUtil.get(this, "zte_uid", "");
        return id;
    }

    /**
     * Returns the id that putOherUserId last saved, or an empty string; it is kept in preferences,
     * so the value outlives this activity.
     */
    protected String getOherUserId() {
        String id = SpUtil.get(this, "other_uid", "");
        return id;
    }
    protected void putOherUserId(String userId) {
        SpUtil.put(this, "other_uid", userId);
    }

    /**
     * Posts the body asynchronously and ignores the reply. onResponse only closes the response so
     * that its connection is released, and onFailure does nothing.
     */
    protected void toHttp(RequestBody responseBody) {

        Request request = new Request.Builder().url("http://forum.example/webapp.php").post(responseBody).build();
        Callback callback = new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Gson gson = new Gson();
                response.close();
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        };
        MainApplication.getHttpClient().newCall(request).enqueue(callback);

    }

    //获取发布信息
    protected ReleaseModel getReleseInfo() {
        // Parses the JSON saved under releaseModel. Gson returns null for a null string, so
        // nothing saved gives null, and malformed JSON is caught and also gives null.
        try {
            String json = SpUtil.get(this, "releaseModel", null);
            Gson gson = new Gson();
            ReleaseModel model = gson.fromJson(json, ReleaseModel.class);
            return model;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    //再次登录
    protected void againLogin() {
        // Shows a dialog that neither back nor an outside tap can close, so the confirm button is
        // the only way out. Confirm clears the saved token and uid, opens WXMEntryActivity and
        // finishes this activity.
        dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view = inflater.inflate(R.layout.token_dialog, null);
        view.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        dialog.setContentView(view);
        view.findViewById(R.id.token_tv_confirm).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        SpUtil.put(getApplicationContext(), "zte_token", "");
                        SpUtil.put(getApplicationContext(), "zte_uid", "");
                        startActivity(new Intent(getApplicationContext(), WXMEntryActivity.class));
                        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
                        finish();
                    }
                }
        );
        dialog.setCancelable(false);
        dialog.show();

        //将Dialog的宽度和屏幕宽度关联起来
        Display display;
        // Copies the default display width, in pixels, into the dialog window's layout width so
        // the dialog spans the screen.
        WindowManager wm = getWindowManager();
        display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialog.getWindow().setAttributes(lp);
    }


    //再次登录
    protected void romLogin() {
        // Unlike againLogin, this opens WXMEntryActivity without clearing the saved login or
        // finishing this activity; failures to start it are printed and ignored.
        close = close;

        try {
            startActivity(new Intent(this, WXMEntryActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Every result goes to zteSSOUtil after the default handling; exceptions thrown by it are
     * swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            zteSSOUtil.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    /**
     * Exchanges the token for a forum session by posting mod=login. On errCode 0 with a result, it
     * saves the jwt, uid and verified values, syncs the site cookie, broadcasts refresh and
     * refreshLogin, and posts message 2. Any other reply posts message 1, and a network failure
     * posts nothing.
     */
    private void login(String requestBody) {
        FormBody responseBody = new FormBody.Builder()
                .add("mod", "login")
                .add("token", requestBody)
                .build();
        Request request = new Request.Builder().url("http://forum.example/webapp.php").post(responseBody).build();
        MainApplication.getHttpClient().newCall(request).enqueue(new Callback() {

            @Override

            public void onFailure(Call call, IOException arg1) {

            }

            @Override

            public void onResponse(Call call, Response response) throws IOException {

                        Gson gson = new Gson();
                        // Runs on an OkHttp worker thread, which is why feedback goes through
                        // mHandler. body().string() reads the whole body and closes it.
                        loginResponeBean = gson.fromJson(response.body().string(), LoginResponeBean.class);
                        if (loginResponeBean != null && loginResponeBean.errCode == 0) {
                            if (loginResponeBean.result != null) {
                                loginResponeUser = loginResponeBean.result.user;
                                SpUtil.put(BaseActivityColor.this, "zte_token", loginResponeBean.result.jwt);
                                SpUtil.put(BaseActivityColor.this, "zte_uid", String.valueOf(loginResponeUser.uid));
                                // Written before message 2 is sent, because the handler reads
                                // Authentication to choose the next screen.
                                SpUtil.put(getApplicationContext(), "Authentication", loginResponeUser.verified);

                                // Passes the uid and jwt so that the forum site's web pages see
                                // the same login as the native screens.
                                WXMEntryActivity.syncCookie(getApplicationContext(), "http://forum.example/", String.valueOf(loginResponeUser.uid), loginResponeBean.result.jwt);
                                toH5Refresh();
                                mHandler.sendEmptyMessage(2);
                                refreshLogin();
                            } else {

                                mHandler.sendEmptyMessage(1);
                            }
                        } else {

                            mHandler.sendEmptyMessage(1);
                        }

            }

        });
    }

    //发送登录刷新广播
    public void refreshLogin() {
        // Broadcasts the action refreshLogin, with no extras, to any receiver registered for it.
        LogUtil.log("refreshLogin");
        Intent it = new Intent();
        it.setAction("refreshLogin");
        sendBroadcast(it);
    }

    /**
     * Each call creates a new ProgressDialog and overwrites mLoading, so dismissLoading closes
     * only the latest one. Back cancels it, but an outside tap does not.
     */
    protected void showLoading(String title) {
        mLoading = ProgressDialog.show(BaseActivityColor.this, null, title);
        mLoading.setCancelable(true);
        mLoading.setCanceledOnTouchOutside(false);
    }

    protected void showLoading() {
        mLoading = ProgressDialog.show(BaseActivityColor.this, null, "正在加载中...");
        mLoading.setCancelable(true);
        mLoading.setCanceledOnTouchOutside(false);
    }

    /**
     * The null check lets this run before any showLoading call.
     */
    protected void dismissLoading() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }


    /**
     * Reuses a single LoadingDialog and shows it only when it is hidden, so repeated calls don't
     * stack dialogs.
     */
    protected void showLoading2() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setTitle("数据加载中");
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    //退出发布
    protected void releaseBack(final int id) {
        // Asks before leaving an edit screen. The cancel listener has an empty body, and confirm
        // finishes the activity.
        backDialog = new ConfirmDialog(this);
        backDialog.build();
        backDialog.setMessage("\n房屋正在编辑中,确认退出吗？\n");
        backDialog.setNegativeButton("取消", new View.OnClickListener() {
            public void onClick(View view) {

            }
        });

        backDialog.setPositiveButton("确认", new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        backDialog.show();
    }

    private String fetchSsoInfo(String defaultValue, String color) {
        return "";
    }

    /**
     * Makes info exactly 16 characters: longer input keeps its first 16, shorter input is padded
     * on the right with zeros. For "abc", length 3 gives padLength 13, and "%013d" of 0 makes
     * thirteen zeros, so the result is "abc0000000000000". Empty input gives sixteen zeros, and
     * null throws on length().
     */
    private String formatAuthInfo(String info) {
        String authInfo = "";
        int length = info.length();
        //如果授权信息过长则截取前16位
        if (length > AUTH_INFO_LENGTH) {
            authInfo = info.substring(0, AUTH_INFO_LENGTH);
        } else if (length < AUTH_INFO_LENGTH) {
            //如果授权信息长度小于16位则补 "0"
            int padLength = AUTH_INFO_LENGTH - length;
            authInfo = info + String.format("%0" + padLength + "d", AUTH_SUFFIX_CODE);
        } else {
            //正好等于16位则直接使用授权信息
            authInfo = info;
        }
        return authInfo;
    }


    //发送刷新广播
    public void toH5Refresh() {
        // Broadcasts the action refresh with no extras; login sends it before refreshLogin.
        Intent it = new Intent();
        it.setAction("refresh");
        sendBroadcast(it);
    }



    /**
     * color is an ARGB value, not a resource id. At API 29 exactly, the standard
     * setNavigationBarColor is used; at every other level a vendor method on the window class is
     * looked up by reflection. If that method is absent, the exception is only printed and the
     * color stays unchanged.
     */
    public void setNaviColor(int color){

        try {
            if(Build.VERSION.SDK_INT==Build.VERSION_CODES.Q){
                getWindow().setNavigationBarColor(color);
            }else{
                Method method;
                method = getWindow().getClass().getMethod("setNavigationBarColorOfNubia", int.class);
                method.invoke(getWindow(),color);
            }


        }catch (Exception e){
            System.out.println("bar：：：:" + e.toString());
        }
    }

    /**
     * Drops the toast reference and removes this activity from the application's list, the
     * counterpart of trackActivity in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mToast = null;
        MainApplication.removeActivity(this);
    }
}
