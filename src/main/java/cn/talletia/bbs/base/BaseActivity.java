/*
 * Base class for screens. It inflates the subclass layout, sets up the toolbar and status bar,
 * registers itself in MainApplication's activity list, locks portrait orientation and creates the
 * auth helper. Subclasses opt into shared pieces by calling commonTitle, nodataInit, nodataLoading
 * or codingInit first, because nodataTo and codingTo read fields that those methods fill. Network
 * calls go through okCall, which posts to one fixed endpoint using a fresh client from
 * MainApplication. Login outcomes arrive as handler messages 1 and 2, and message 101 applies
 * night-mode colours after the subclass has finished its own onCreate.
 */
package cn.talletia.bbs.base;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

import android.app.ProgressDialog;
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
import android.view.KeyEvent;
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

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.LogUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.wxapi.WXMEntryActivity;

import com.baidu.mobstat.StatService;
import com.talletia.account.ZTEAuthUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * * 封装了 网络请求系列 和 打开其他activity activity入场出场动画 和 跳转登录activity 和find练习
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private MainApplication myApplication;
    private boolean close;
    private boolean isBaseActivity2 = false;
    private Toolbar mToolbar;
    private TextView mTitleTvCenter;
    // 加载对话框
    private ProgressDialog mLoading;
    //空布局
    private RelativeLayout mCommonRlNodata;
    private ImageView mTitleIvBack;
    private TextView mCommonTvNodata;
    // 加载进度条
    private ProgressBar mLoadPb;
    private Toast mToast;
    private ZTEAuthUtil zteSSOUtil;
    /**
     * Message 2 also opens the authentication page with page_type 2 when the stored Authentication
     * value is -1. Message 101 is sent at the end of onCreate.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    BaseActivity.this.toast("登录失败，请重试！");
                    break;
                case 2:
                    toast("登录成功！");
                    if (SpUtil.getString(getApplicationContext(), "Authentication", "").equals("-1")) {
                        Intent intent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                        intent.putExtra("page_type", "2");
                        startActivity(intent);
                    }
                    break;
                case 101:

                    // Because 101 is queued, it runs after the subclass's onCreate, so
                    // mTitleIvBack is non-null only if commonTitle was called there; without a
                    // title nothing is restyled. mCommonRlNodata, passed here, is set only by the
                    // nodata init methods.
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {
                        if (mTitleIvBack != null) {
                            mTitleIvBack.setImageResource(R.mipmap.nav_but_back_night_hig);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), mCommonRlNodata, 2);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(), mTitleTvCenter, 2);
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //  ***************************************** 抽象方法 ***************************************************
    protected abstract int getContentViewId();

    //  ***************************************** 生命周期 ***************************************************
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ToolBar2 looks up R.id.toolbar; without it findViewById
        // returns null.
        setContentView(getContentViewId());
        if (Build.VERSION.SDK_INT >= 24) {
            Class decorViewClazz = null;
            try {
                // Reflectively clears the semi-transparent status bar tint that the decor view
                // draws on API 24 and later. If the hidden class or field is absent, the exception
                // is swallowed and the tint stays.
                decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }

        ToolBar2();
        myApplication = (MainApplication) this.getApplication();
        // Registration happens on every create, and trimActivities may then finish an older screen
        // when more than six are tracked.
        myApplication.trackActivity(this);
        MainApplication.trimActivities();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // On API 29 exactly, content is laid out behind a transparent status bar with dark icons.
        // On API 21 to 28 and 30 or later, the translucent-status flag is used instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // onActivityResult forwards every result to this helper, so it must exist before any
        // result arrives.
        zteSSOUtil = new ZTEAuthUtil(MainApplication.getAppKey(), this);
        mHandler.sendEmptyMessage(101);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    //   /*--------------------------------------------------------状态栏------------------------------------------------------------*/

    public void initStatusBar(int resid) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Looks up the platform's status_bar_height dimension and adds a plain view of that
            // height, coloured from the resid colour resource, to the decor view.
            int id = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = getResources().getDimensionPixelSize(id);
            View statusBarView = new View(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            statusBarView.setLayoutParams(lp);
            statusBarView.setBackgroundColor(getResources().getColor(resid));
            ViewGroup vp = (ViewGroup) getWindow().getDecorView();
            vp.addView(statusBarView);
        }
    }

    private void ToolBar2() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // getSupportActionBar can still be null after this, e.g. when the layout has no toolbar
        // view, hence the check below.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_bar_fa), 0);
        setSupportActionBar(mToolbar);

        // 显示Home返回按钮
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Unlike the private overload, this takes the status bar colour itself, not a resource id.
     */
    protected void ToolBar2(int color) {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        StatusBarUtil.setColor(this, color, 0);
        setSupportActionBar(mToolbar);
        // 显示Home返回按钮
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

  /*--------------------------------------------------------title------------------------------------------------------------*/

    /**
     * 公用title
     *
     */
    protected void commonTitle(String titlename) {
        // Requires a layout containing title_iv_back and title_tv_center, otherwise the next line
        // throws. Clicks on the back arrow go to the subclass's onClick.
        mTitleIvBack = find(ImageView.class, R.id.title_iv_back);
        mTitleTvCenter = find(TextView.class, R.id.title_tv_center);
        mTitleIvBack.setOnClickListener(this);
        mTitleTvCenter.setText(titlename);
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setText1Color(getApplicationContext(), mTitleTvCenter, 2);
        }
    }


  /*--------------------------------------------------------数据统计------------------------------------------------------------*/

    /**
     * 百度数据统计
     */
    protected void stat(String com, String lei) {
        StatService.onEvent(getApplicationContext(), com, lei);
    }

  /*--------------------------------------------------------初始化加载------------------------------------------------------------*/

    /**
     * 初始化控件
     */
    @SuppressWarnings("deprecation")
    protected void nodataInit() {
        // Stores the empty-state container that nodataTo and handler message 101 later use. Clicks
        // on the reload button go to the subclass's onClick.
        mCommonRlNodata = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        mCommonTvNodata = find(TextView.class, R.id.common_tv_nodata);
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setText1Color(getApplicationContext(), mCommonTvNodata, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), mCommonRlNodata, 2);
        }
        find(TextView.class, R.id.common_reload).setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    @SuppressWarnings("deprecation")
    protected void nodataInit(String data) {
        mCommonRlNodata = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        mCommonTvNodata = find(TextView.class, R.id.common_tv_nodata);
        TextView common_reload = find(TextView.class, R.id.common_reload);
        // Unlike nodataInit(), this replaces the empty-state text with data.
        mCommonTvNodata.setText(data);
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setText1Color(getApplicationContext(), mCommonTvNodata, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), mCommonRlNodata, 2);
        }
        common_reload.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    @SuppressWarnings("deprecation")
    protected void nodataLoading(String data) {
        mCommonRlNodata = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        mCommonTvNodata = find(TextView.class, R.id.common_tv_nodata);
        TextView common_reload = find(TextView.class, R.id.common_reload);
        // Hides the reload button so only the loading text shows. In night mode only the text
        // colour changes here, not the background.
        common_reload.setVisibility(View.GONE);
        mCommonTvNodata.setText(data);
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setText1Color(getApplicationContext(), mCommonTvNodata, 2);
        }
        common_reload.setOnClickListener(this);
    }

    /**
     * 设置 公用nodata是否可见
     *
     */
    protected void nodataTo(boolean isto) {
        // Assumes one of the nodata init methods ran first; otherwise mCommonRlNodata is null and
        // this throws.
        if (isto) {
            mCommonRlNodata.setVisibility(View.VISIBLE);
        } else {
            mCommonRlNodata.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化控件
     */
    protected void codingInit() {
        this.mLoadPb = find(ProgressBar.class, R.id.load_pb);
    }

    /**
     * 设置 load是否可见
     *
     */
    protected void codingTo(boolean isto) {
        // Needs codingInit to have set mLoadPb first.
        if (isto) {
            this.mLoadPb.setVisibility(View.VISIBLE);
        } else {
            this.mLoadPb.setVisibility(View.GONE);
        }
    }

  /*--------------------------------------------------------findView------------------------------------------------------------*/

    @SuppressWarnings("unchecked")
    protected <T> T find(Class<T> type, int resourceId) {
        // Returns null when the id is not in the layout, and throws ClassCastException when the
        // view found is not a T.
        return type.cast(findViewById(resourceId));
    }

    /**
     * 跳转到下一个activity 并加入默认动画
     *
     */
    protected void goNextActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        // overridePendingTransition must follow startActivity so that the slide animations apply
        // to this transition.
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * 跳转到下一个activity 并加入默认动画
     * 页面跳转方法
     *
     */
    protected void goNextIntentActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKey = false;
        // Back is always consumed so that back() can play the reverse slide animation; every other
        // key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            isKey = true;
        } else {
            isKey = super.onKeyDown(keyCode, event);
        }
        return isKey;
    }

    protected void back() {
        BaseActivity.this.finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
        System.gc();
    }

    /*--------------------------------------------------------RequestBody------------------------------------------------------------*/

    protected Call okCall(RequestBody body, String tag) {
        // tag is appended to the fixed endpoint with no separator, so it must carry its own
        // leading characters, e.g. a tag of ?a=1 yields webapp.php?a=1. The Call is returned
        // unexecuted, and the caller must enqueue or execute it.
        Request request = new Request.Builder()
                .url("https://bbs.forum.example/webapp.php" + tag)
                .post(body)
                .build();
        // Each request gets a new client from getHttpClient, with the 50 s timeouts set there.
        Call mcall = MainApplication.getHttpClient().newCall(request);
        return mcall;
    }

    protected Call okCall(RequestBody body) {
        Request request = new Request.Builder()
                .url("https://bbs.forum.example/webapp.php")
                .post(body)
                .build();
        Call mcall = MainApplication.getHttpClient().newCall(request);
        return mcall;
    }

  /*--------------------------------------------------------heand------------------------------------------------------------*/

    /**
     * 单例模式toast
     *
     */
    protected void toast(String toast) {
        try {
            // Replaces mToast on each call without cancelling the previous toast. The try catches
            // failures such as a call from a thread without a looper.
            mToast = Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT);
            mToast.show();
        } catch (Exception e) {
        }
    }

    protected void toast(int toast) {
        try {
            // The int is shown as its decimal text, e.g. 5 shows "5"; it is not treated as a
            // string resource id.
            ToastUtil.show(this, toast + "");
        } catch (Exception e) {
        }
    }

    /**
     * 获取用户授权 后token
     *
     */
    protected String getToken() {
        // This getter and the two below return an empty string when the key was never stored, so
        // an absent value reads as "" rather than null.
        return SpUtil.getString(this, "zte_token", "");
    }

    /**
     * 获取用户授权 后uid
     *
     */
    protected String getUid() {
        return SpUtil.getString(this, "zte_uid", "");
    }

    /**
     * 获取其他用户授权 后uid
     *
     */
    protected String getOherUserId() {
        return SpUtil.getString(this, "other_uid", "");
    }

    /**
     * 放入用户授权 后uid
     *
     */
    protected void putOherUserId(String oherout) {
        SpUtil.putString(this, "other_uid", oherout);
    }

    /**
     * 跳转登录页面
     */
    protected void romLogin() {
        close = close;
        try {
            // Opens WXMEntryActivity as the login screen; a failure to start it is printed and
            // otherwise ignored.
            Intent wxIntent = new Intent(this, WXMEntryActivity.class);
            startActivity(wxIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 登录方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Forwards every result to the auth helper created in onCreate; any exception it
            // throws is swallowed.
            zteSSOUtil.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    public void refreshLogin() {
        LogUtil.log("refreshLogin");
        Intent intent = new Intent();
        // Only the action is set, so the broadcast reaches receivers registered for the
        // refreshLogin action; toH5Refresh does the same with refresh.
        intent.setAction("refreshLogin");
        sendBroadcast(intent);
    }

  /*--------------------------------------------------------loading------------------------------------------------------------*/

    /**
     * 显示一个浮动窗口
     */
    @SuppressWarnings("deprecation")
    protected void showLoading(String str) {
        // Back can cancel the dialog but an outside touch cannot. Each call first dismisses the
        // dialog already shown, then replaces mLoading.
        dismissLoading();
        mLoading = ProgressDialog.show(this, null, str);
        mLoading.setCancelable(true);
        mLoading.setCanceledOnTouchOutside(false);
    }

    @SuppressWarnings("deprecation")
    protected void showLoading() {
        dismissLoading();
        mLoading = ProgressDialog.show(this, null, "正在加载中...");
        mLoading.setCancelable(true);
        mLoading.setCanceledOnTouchOutside(false);
    }

    /**
     * 关闭一个浮动窗口
     */
    protected void dismissLoading() {
        // mLoading keeps the dismissed dialog, so a later call dismisses the same dialog again.
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    //  ***************************************** 刷新h5页面 ***************************************************

    public void toH5Refresh() {
        Intent intent = new Intent();
        intent.setAction("refresh");
        sendBroadcast(intent);
    }

    /**
     * Always applies 0xff2c2c2f regardless of the argument. API 29 and later use the platform call.
     * Other versions look up setNavigationBarColorOfNubia by name, and a NoSuchMethodException is
     * caught and printed.
     */
    public void setNaviColor(int textcoer) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarColor(0xff2c2c2f);
            } else {
                Method setNavigationBarColorOfNubia = getWindow().getClass().getMethod("setNavigationBarColorOfNubia", new Class[]{int.class});
                setNavigationBarColorOfNubia.invoke(getWindow(), 0xff2c2c2f);
            }
        } catch (Exception e) {
            System.out.println("bar：：：:" + e.toString());
        }
    }

    public void setSettingColor(int textcoer) {
        try {
            // Same version split as setNaviColor, but applies the argument itself; any lookup or
            // invoke failure is printed and ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarColor(textcoer);
            } else {
                Method setNavigationBarColorOfNubia = getWindow().getClass().getMethod("setNavigationBarColorOfNubia", new Class[]{int.class});
                setNavigationBarColorOfNubia.invoke(getWindow(), textcoer);
            }
        } catch (Exception e) {
            System.out.println("bar：：：:" + e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before super.onDestroy so that it is not left attached to a window
        // that is going away. removeActivity then drops this instance from the shared list, so
        // exitApp and trimActivities no longer see it.
        dismissLoading();
        super.onDestroy();
        this.mToast = null;
        MainApplication.removeActivity(this);
    }
}
