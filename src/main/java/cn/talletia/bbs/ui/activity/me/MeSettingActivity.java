/*
 * Runs the settings screen. initViews binds the rows, registers this activity as their click
 * listener and colors them for the stored night flag, and onClick then sends each tap to an
 * account page, cache clearing, an update check, the night toggle, logout or a full exit. Logout
 * goes through a confirm dialog, an optional binding dialog and an asynchronous HTTP call. The
 * parsed reply is handed to mLogoutHandler, which clears the stored uid, token and cookies and
 * broadcasts the change. The three view lists are shared state that applyNightMode and the toggle
 * both walk, so they must be filled before either runs.
 */
package cn.talletia.bbs.ui.activity.me;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivity;
import cn.talletia.bbs.bean.LoginOutBean;
import cn.talletia.bbs.bean.UpdateApkBean;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.DataCleanManager;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.SignUtil;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.utils.baseUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * getUid, getToken, toast, back, goNextActivity, okCall, setNaviColor, setSettingColor and
 * romLogin are not declared here, so they come from the superclass chain. Because onClick is
 * overridden here and the rows call setOnClickListener(this), one method dispatches every
 * registered tap by view id.
 */
public class MeSettingActivity extends BaseActivity {

    /**
     * This row opens account management, but only when the network is up and both uid and token
     * are non-empty; otherwise it starts romLogin.
     */
    private RelativeLayout mRlAccountManager;

    private TextView mTvAccountManager;
    private ImageView mIvAccountArrow;

    private RelativeLayout mRlUserData;
    private RelativeLayout mRlPicBrowse;
    private RelativeLayout mRlClearCache;

    private RelativeLayout mRlThird;
    /**
     * Bound to the version row's value text; showAppVersion fills it once in onCreate.
     */
    private TextView mTvVersion;

    private RelativeLayout mRlCheckUpdate;
    private TextView mTvCheckUpdate;
    private ImageView mIvCheckUpdateArrow;

    private RelativeLayout mRlAbout;
    private RelativeLayout mRlPicModel;
    private TextView mTvAbout;
    private ImageView mIvAboutArrow;
    private TextView mTvLogout;


    private TextView mTvExit;

    private RelativeLayout mRlTitle;
    //nav
    private ImageView mIvBack;//返回
    private TextView mTvTitle;//标题
    private ImageView mIvNotify;//夜间模式开关

    private TextView mTvPicModel;

    /**
     * Shows DataCleanManager's size string. It is set in initViews and recomputed right after a
     * cache clear.
     */
    private TextView mTvCacheSize;

    /**
     * Holds the whole parsed update reply. Only its first data entry, kept in mUpdateData, is ever
     * shown to the user.
     */
    private UpdateApkBean mUpdateBean;
    private UpdateApkBean.Data mUpdateData;

    /**
     * Assigned on the OkHttp callback thread in requestLogout before the handler message is sent,
     * so case 1 of mLogoutHandler reads the reply that triggered it.
     */
    private LoginOutBean mLoginOutBean;
    /**
     * Must equal the case label 1 in mLogoutHandler; changing one without the other means a logout
     * reply is never handled.
     */
    private int mLogoutMsgWhat = 1;

    //夜间模式 start
    private LinearLayout mRootView;
    /**
     * Separator and background views that are repainted when the night state changes; each one is
     * collected into mViewList.
     */
    private View mViewTitle, mViewTz, mViewIv, mViewNight, mViewHc, mViewVersion, mViewGx, mViewGy, mViewUserData;

    private TextView mTvTz, mTvIv, mTvNight, mTvHc, mTvVersionItem, mTvGx, mTvGy, mTvUserData;
    /**
     * These lists are filled once in initViews and then walked by applyNightMode and by both
     * branches of the night toggle.
     */
    private ArrayList<TextView> mTvList;
    private ArrayList<View> mViewList;
    private ArrayList<RelativeLayout> mLayoutList;
    //弹窗
    private Dialog mUpdateDialog, mLogoutDialog, mAuthDialog;

    //夜间模式 end

    public Handler mRomLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with what 100 starts romLogin; any other code is ignored.
            if (msg == null)
                return;
            switch (msg.what) {
                case 100:
                    romLogin();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Built with the no-argument Handler during field initialization, so it uses the looper of the
     * thread that constructs the activity. requestLogout's network callback posts here so that
     * preference writes, toasts and back() run on that thread, not on the OkHttp thread.
     */
    Handler mLogoutHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        // errCode 0 means the server accepted the logout. The local uid, token,
                        // Authentication value, cookies and chosen background are then all cleared
                        // before leaving. An errCode of -1, or any other value, only shows a toast
                        // and keeps the session.
                        if (mLoginOutBean.errCode == 0) {
                            //清除本地用户数据
                            SpUtil.putString(MeSettingActivity.this, "zte_uid", "");
                            SpUtil.putString(MeSettingActivity.this, "zte_token", "");

                            SpUtil.putString(getApplicationContext(), "Authentication", "");

                            //清除cookie
                            clearWebCookies(getApplicationContext());
                            //清除选择背景
                            clearBgBroadcast();

                            toast(String.valueOf(getResources().getText(R.string.base_out_account)));

                            // Receivers on other screens must register for these exact action
                            // strings to learn that the account was logged out.
                            Intent inStart1Activity = new Intent("android.intent.action.CART_BROADCAST_NavActivity3_Gone");
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(inStart1Activity);

                            Intent intent = new Intent("android.intent.action.CART_BROADCAST_FORUMS");
                            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);

                            back();//跳转
                        } else if (mLoginOutBean.errCode == -1) {
                            toast(String.valueOf(getResources().getText(R.string.base_on_login_account)));
                        } else {
                            toast(String.valueOf(getResources().getText(R.string.base_on_login_account_fail)));
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Sent by checkUpdate when the update reply has an empty data list; it tells the
                // user the app is already current.
                case 2:
                    toast(String.valueOf(getResources().getText(R.string.base_news_version)));
                    break;
            }
        }
    };

    //WebView清除Cookie
    private void clearWebCookies(Context context) {
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance ran
        // first, so the order here matters. Session cookies are removed, then all cookies, then
        // sync flushes the change.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();//移除
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();

    }

    /**
     * BaseActivity inflates this layout. onCreate calls super.onCreate before initViews, so every
     * findViewById below depends on the content view already being set.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exactly API 29 gets a transparent status bar drawn over the layout with dark icons. API
        // 21 to 28 and 30 and above take the translucent-status branch instead, so API 30 does not
        // match this branch. Below 21 the window is left unchanged.
        if (Build.VERSION.SDK_INT == 29) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }


        // initViews must run first because showAppVersion writes into mTvVersion, which initViews
        // binds.
        initViews();

        showAppVersion();
    }


    /**
     * Order matters here: views are bound, listeners set, the lists built from the bound fields,
     * and only then is applyNightMode called. Reordering would put nulls into the lists or repaint
     * nothing.
     */
    private void initViews() {
        mRlAccountManager = (RelativeLayout) findViewById(R.id.set_rl_1);
        mTvAccountManager = (TextView) findViewById(R.id.set_tv_1);
        mIvAccountArrow = (ImageView) findViewById(R.id.set_next_1);

        mRlUserData = (RelativeLayout) findViewById(R.id.set_rl_userdata);
        mRlPicBrowse = (RelativeLayout) findViewById(R.id.set_rl_iv);

        mRlClearCache = (RelativeLayout) findViewById(R.id.set_rl_2);
        mTvCacheSize = (TextView) findViewById(R.id.set_tv_2);

        mRlThird = (RelativeLayout) findViewById(R.id.set_rl_3);
        mTvVersion = (TextView) findViewById(R.id.set_tv_3);

        mRlCheckUpdate = (RelativeLayout) findViewById(R.id.set_rl_4);
        mTvCheckUpdate = (TextView) findViewById(R.id.set_tv_4);
        mIvCheckUpdateArrow = (ImageView) findViewById(R.id.set_next_4);

        mRlAbout = (RelativeLayout) findViewById(R.id.set_rl_5);
        mTvAbout = (TextView) findViewById(R.id.set_tv_5);
        mIvAboutArrow = (ImageView) findViewById(R.id.set_next_5);

        mTvLogout = (TextView) findViewById(R.id.set_tv_6);

        mTvExit = (TextView) findViewById(R.id.set_tv_99);

        mRlPicModel = (RelativeLayout) findViewById(R.id.set_rl_model);
        mTvPicModel = (TextView) findViewById(R.id.set_tv_pic_model);


        mRlTitle = (RelativeLayout) findViewById(R.id.base_rl_title);
        mIvNotify = (ImageView) findViewById(R.id.setting_iv_nofify);

        mIvBack = (ImageView) findViewById(R.id.title_setting_iv_back);
        mTvTitle = (TextView) findViewById(R.id.title_tv_center);

        mRootView = (LinearLayout) findViewById(R.id.mRootView);
        mViewTitle = findViewById(R.id.set_view_title);
        mViewTz = findViewById(R.id.set_view_tz);
        mViewIv = findViewById(R.id.set_view_iv);
        mViewNight = findViewById(R.id.set_view_night);
        mViewHc = findViewById(R.id.set_view_hc);
        mViewVersion = findViewById(R.id.set_view_verson);
        mViewGx = findViewById(R.id.set_view_gx);
        mViewGy = findViewById(R.id.set_view_gy);
        mViewUserData = findViewById(R.id.set_view_userdata);


        mTvTz = (TextView) findViewById(R.id.set_tv_tz);
        mTvIv = (TextView) findViewById(R.id.set_tv_iv);
        mTvNight = (TextView) findViewById(R.id.set_tv_night);
        mTvHc = (TextView) findViewById(R.id.set_tv_hc);
        mTvVersionItem = (TextView) findViewById(R.id.set_tv_verson);
        mTvGx = (TextView) findViewById(R.id.set_tv_gx);
        mTvGy = (TextView) findViewById(R.id.set_tv_gy);
        mTvUserData = (TextView) findViewById(R.id.set_tv_userdata);

        mIvBack.setOnClickListener(this);
        mIvNotify.setOnClickListener(this);
        mRlUserData.setOnClickListener(this);
        mRlPicBrowse.setOnClickListener(this);
        mRlAccountManager.setOnClickListener(this);
        mRlClearCache.setOnClickListener(this);
        mRlThird.setOnClickListener(this);
        mRlCheckUpdate.setOnClickListener(this);
        mRlAbout.setOnClickListener(this);
        mTvLogout.setOnClickListener(this);
        mTvExit.setOnClickListener(this);

        //set cache size
        try {
            mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //夜间模式
        mTvList = new ArrayList<TextView>(){
            {
                add(mTvTz);
                add(mTvIv);
                add(mTvNight);
                add(mTvHc);
                add(mTvVersionItem);
                add(mTvGx);
                add(mTvGy);
                add(mTvUserData);
                add(mTvTitle);
            }
        };

        // mViewTitle comes first here so the title separator follows the same color change as the
        // row separators.
        mViewList = new ArrayList<View>(){
            {
                add(mViewTitle);
                add(mViewTz);
                add(mViewIv);
                add(mViewNight);
                add(mViewHc);
                add(mViewVersion);
                add(mViewGx);
                add(mViewGy);
                add(mViewUserData);
            }
        };

        // mRlPicModel is recolored through this list even though it gets no click listener in this
        // method.
        mLayoutList = new ArrayList<RelativeLayout>(){
            {
                add(mRlAccountManager);
                add(mRlClearCache);
                add(mRlThird);
                add(mRlCheckUpdate);
                add(mRlAbout);
                add(mRlPicModel);
                add(mRlPicBrowse);
                add(mRlUserData);
            }
        };

        mTvTitle.setText(R.string.me_setting_title);

        // Must come after the lists are built, because it iterates all three of them.
        applyNightMode();

    }

    /**
     * Repaints only when the stored night flag is on, passing 2 to each NightModeUtils call. In
     * day mode it just sets the day icons and relies on the layout's own colors. Any exception
     * stops the repaint where it happened, and no message is shown.
     */
    private void applyNightMode() {
        try {
            if (AppUtil.getIsnotifynew(this)) {
                // Uses the same constant navigation color as the night branch of the toggle in
                // onClick.
                setNaviColor(-12829633);
                mIvNotify.setImageResource(R.mipmap.me_but_dakai_default);
                mIvBack.setImageResource(R.mipmap.nav_but_back_night_hig);

                for (int i = 0; i < mLayoutList.size(); i++) {
                    NightModeUtils.setBackGroundColor(this, mLayoutList.get(i), 2);
                }

                for (int i = 0; i < mViewList.size(); i++) {
                    NightModeUtils.setViewGroundColor(this, mViewList.get(i), 2);
                }

                for (int i = 0; i < mTvList.size(); i++) {
                    NightModeUtils.setText1Color(this, mTvList.get(i), 2);
                }

                NightModeUtils.setBackGroundColor(this, mRootView, 2);
                NightModeUtils.setTitleBackGroundColor(this, mRlTitle, 2);

                NightModeUtils.setDayNightMode(this, 2);

                // Turns the light status-bar mode off for the dark theme; the toggle's day branch
                // turns it back on with true.
                StatusBarUtil2.setLightMode(this, false);

            } else {
                mIvNotify.setImageResource(R.mipmap.me_but_guanbi_default);
                mIvBack.setImageResource(R.mipmap.nav_but_back_hig);
            }
        } catch (Exception e) {
        }

    }

    private void showAppVersion() {
        // Prefixes the version name with "V"; for example, a version name of 3.2.1 is shown as
        // V3.2.1.
        mTvVersion.setText("V" + AppUtil.getVersionName(getApplicationContext()));
    }

    private void updatePicModelText() {
        // Reads PIC_MODEL with "1" as the default, so an unset preference shows the first label.
        // The values "1", "2" and "3" map to three labels, and any other value leaves the text
        // unchanged. onResume calls this so the label is current when the user returns.
        switch (SpUtil.getString(getApplicationContext(), "PIC_MODEL", "1")) {
            case "1":
                mTvPicModel.setText(R.string.me_setting_zn_ic);
                break;
            case "2":
                mTvPicModel.setText(R.string.me_setting_dt_ic);
                break;
            case "3":
                mTvPicModel.setText(R.string.me_setting_wt_ic);
                break;
        }
    }

    /**
     * TargetApi only tells lint to accept API 23 calls in this method; it does not change what
     * runs at runtime.
     */
    @TargetApi(23)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_setting_iv_back:
                back();
                break;
            case R.id.set_rl_1:
                //进入账号管理页面
                if (baseUtil.isNetworkAvailable(this)) {
                    if ("".equals(getUid()) || "".equals(getToken())) {
                        romLogin();
                    } else {
                        goNextActivity(MeAccountManagersActivity.class);
                    }
                } else {
                    ToastUtil.show(this, String.valueOf(getResources().getText(R.string.no_internet)));
                }
                break;
            case R.id.set_rl_userdata:
                //进入修改资料页面
                if (baseUtil.isNetworkAvailable(this)) {
                    if ("".equals(getUid()) || "".equals(getToken())) {
                        romLogin();
                    } else {
                        goNextActivity(MeDataActivity.class);
                    }
                } else {
                    ToastUtil.show(this, String.valueOf(getResources().getText(R.string.no_internet)));
                }

                break;
            // Picture browsing opens without any network or login check.
            case R.id.set_rl_iv:
                goNextActivity(PicBrowseActivity.class);
                break;
            // Flips the current night flag. It writes the new state under two keys, one boolean
            // and one string, repaints every list with 1 for day or 2 for night, and swaps both
            // icons. It then broadcasts to other screens so they can repaint.
            case R.id.setting_iv_nofify:
                //开关
                try {
                    //如果是开启状态，点击时执行关闭设置和对应的色值
                    System.out.println("宽：" + mIvNotify.getMeasuredHeight());
                    if (AppUtil.getIsnotifynew(this)) {
                        // Only the day branch calls setSettingColor(0); the night branch instead
                        // calls setNaviColor with the constant used in applyNightMode.
                        setSettingColor(0);
                        SpUtil.putBoolean(this, "isnotifymodel", false);//我设置标志
                        SpUtil.putString(getApplication(), "ISNOTIFY_MODEL", "false");
                        mIvNotify.setImageResource(R.mipmap.me_but_guanbi_default);
                        //设置状态栏为白天色
                        StatusBarUtil2.setLightMode(this, true);
                        for (int i = 0; i < mLayoutList.size(); i++) {
                            NightModeUtils.setBackGroundColor(this, mLayoutList.get(i), 1);
                        }

                        for (int i = 0; i < mViewList.size(); i++) {
                            NightModeUtils.setViewGroundColor(this, mViewList.get(i), 1);
                        }

                        for (int i = 0; i < mTvList.size(); i++) {
                            NightModeUtils.setText1Color(this, mTvList.get(i), 1);
                        }

                        NightModeUtils.setBackGroundColor(this, mRootView, 1);
                        NightModeUtils.setTitleBackGroundColor(this, mRlTitle, 1);

                        mIvBack.setImageResource(R.mipmap.nav_but_back_hig);

                    } else {
                        setNaviColor(-12829633);
                        SpUtil.putBoolean(this, "isnotifymodel", true);
                        SpUtil.putString(getApplication(), "ISNOTIFY_MODEL", "true");
                        mIvNotify.setImageResource(R.mipmap.me_but_dakai_default);
                        //设置状态栏为黑夜色
                        StatusBarUtil2.setLightMode(this, false);
                        for (int i = 0; i < mLayoutList.size(); i++) {
                            NightModeUtils.setBackGroundColor(this, mLayoutList.get(i), 2);
                        }

                        for (int i = 0; i < mViewList.size(); i++) {
                            NightModeUtils.setViewGroundColor(this, mViewList.get(i), 2);
                        }

                        for (int i = 0; i < mTvList.size(); i++) {
                            NightModeUtils.setText1Color(this, mTvList.get(i), 2);
                        }

                        NightModeUtils.setBackGroundColor(this, mRootView, 2);
                        NightModeUtils.setTitleBackGroundColor(this, mRlTitle, 2);

                        mIvBack.setImageResource(R.mipmap.nav_but_back_night_hig);


                    }


                    // These seven broadcasts are sent after either branch. The preferences are
                    // already written at this point, so receivers that read the flag see the new
                    // state.
                    Intent inStart1Activity = new Intent("android.intent.action.CART_BROADCAST_MAIN");
                    Intent inStartNavActivity = new Intent("android.intent.action.CART_BROADCAST_NAV");
                    Intent inStartForumActivity = new Intent("android.intent.action.CART_BROADCAST_FORUM");
                    Intent inStartMe = new Intent("android.intent.action.CART_BROADCAST_ME");
                    Intent inStartMe1 = new Intent("android.intent.action.CART_BROADCAST_ME1");
                    Intent inStartMe2 = new Intent("android.intent.action.CART_BROADCAST_ME2");
                    Intent inStartLove = new Intent("android.intent.action.CART_BROADCAST_LOVE");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(inStart1Activity);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(inStartNavActivity);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(inStartForumActivity);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(inStartMe);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(inStartMe1);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(inStartMe2);
                    LocalBroadcastManager.getInstance(this).sendBroadcast(inStartLove);
                } catch (Exception e) {
                }


                break;
            case R.id.set_rl_2:
                try {
                    // The size is recomputed after clearing, so the label shows whatever remains.
                    // If clearing throws, the toast and the refresh are both skipped.
                    DataCleanManager.clearAllCache(getApplicationContext());
                    toast(String.valueOf(getResources().getText(R.string.base_clean_redis)));
                    mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.set_rl_4:
                //检查更新
                checkUpdate();
                break;
            case R.id.set_rl_5:
                goNextActivity(MeSettingaboutActivity.class);
                break;
            // The dialog is only created here. The actual logout happens later from the dialog's
            // confirm row.
            case R.id.set_tv_6:
                try {
                    showLogoutDialog();
                } catch (Exception e) {
                }

                break;
            // Each exit toggles is_rea between an empty value and "true"; for example, "" becomes
            // "true" and the next exit turns "true" back into "". The uid, token, cookies and
            // background are then cleared before System.exit ends the whole process.
            case R.id.set_tv_99:
                //切换is_rea标志并清除登录信息后退出应用
                if (SpUtil.getString(MainApplication.getContext(), "is_rea", "").equals("")) {
                    SpUtil.putString(MainApplication.getContext(), "is_rea", "true");
                } else {
                    SpUtil.putString(MainApplication.getContext(), "is_rea", "");
                }

                SpUtil.putString(MeSettingActivity.this, "zte_uid", "");
                SpUtil.putString(MeSettingActivity.this, "zte_token", "");

                //清除cookie
                clearWebCookies(getApplicationContext());
                //清除选择背景
                clearBgBroadcast();

                System.exit(0);
                break;


        }


    }

    /**
     * 查询最新版本
     */
    public void checkUpdate() {
        // The body identifies the app and its version. The header carries device data, a timestamp
        // and a token from SignUtil computed over the device id, version name, version code and
        // that same timestamp. onError does nothing, so a failed request shows nothing. A reply
        // with data entries opens the update dialog, and an empty list posts message 2.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("appName", "中兴社区");
        hashMap.put("pkgName", "cn.talletia.bbs");
        hashMap.put("version", AppUtil.getVersionName(getApplicationContext()));
        hashMap.put("versionCode", AppUtil.getVersionCode(getApplicationContext()));
        hashMap.put("country", "CN");
        hashMap.put("operator", "");
        hashMap.put("device", "P996A03_N");
        hashMap.put("aliveUpdateChannel", "default");
        hashMap.put("extraAttributes", "");

        // This single timestamp value goes into both the timestamp header and the token, so the
        // two always match within one request.
        String nameSpace = AppUtil.getTimeFormat();
        HashMap<String, String> mapHead = new HashMap<String, String>();
        mapHead.put("imsi", "");
        mapHead.put("imei", "");
        mapHead.put("systemVersion", String.valueOf(Build.VERSION.SDK_INT));
        mapHead.put("device", "P996A03_N");
        mapHead.put("externalDevice", "ZTE A2017");
        mapHead.put("dpi", baseUtil.getDpi(getApplicationContext()));
        mapHead.put("clientLocale", "zh");
        mapHead.put("version", AppUtil.getVersionName(getApplicationContext()));
        mapHead.put("versioncode", AppUtil.getVersionCode(getApplicationContext()));
        mapHead.put("timestamp", nameSpace);
        mapHead.put("token", SignUtil.createToken("P996A03_N", null, AppUtil.getVersionName(getApplicationContext()), AppUtil.getVersionCode(getApplicationContext()), nameSpace));
        mapHead.put("networkType", baseUtil.getNetworkType(getApplicationContext()));
        mapHead.put("isRoot", "1");

        System.out.println("mapHead:" + mapHead.toString());

        OkHttpUtils.build().postOkHttpUpdate(getApplicationContext(), "", hashMap, mapHead)
                .setCallback(new OkHttpUtils.ResponseCallback() {
                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onResponse(String result) {
                        try {
                            System.out.println("result：" + result);
                            Gson gson = new Gson();
                            mUpdateBean = gson.fromJson(result, UpdateApkBean.class);
                            // If data is missing, size() throws, and the catch absorbs it so no
                            // dialog or toast appears. Only the first entry is used, even when the
                            // list has several.
                            if (mUpdateBean.data.size() > 0) {
                                mUpdateData = mUpdateBean.data.get(0);
                                // The raw byte size goes to the download, while the button label
                                // shows the value converted by bytes2kb.
                                showUpdateDialog(mUpdateData.downloadURL, mUpdateData.version, mUpdateData.releaseNotes,
                                        mUpdateData.apkSize, String.valueOf(baseUtil.bytes2kb(mUpdateData.apkSize)));
                            } else {
                                mLogoutHandler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 升级
     *
     * @param url
     * @param versionsName
     * @param content
     * @param apkSize
     * @param size
     */
    private void showUpdateDialog(String url, String versionsName, String content, long apkSize, String size) {
        // Each call builds a new Dialog and replaces the reference in mUpdateDialog. The close
        // icon dismisses it. The upgrade row starts baseUtil.downLoadApk with the url and byte
        // size but leaves the dialog open. In night mode only the background is tinted.
        mUpdateDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View popCancelView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_me_settingupdate, null);
        //requestWindowFeature()一定要在setContentView()之前
        mUpdateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mUpdateDialog.setContentView(popCancelView);
        mUpdateDialog.setCanceledOnTouchOutside(true);
        Window window = mUpdateDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        mUpdateDialog.show();

        // The lookups run after show(), which works because they search the inflated popCancelView
        // directly and not the window.
        TextView tvTitle = (TextView) popCancelView.findViewById(R.id.pop_tv_title);
        TextView tvMsg = (TextView) popCancelView.findViewById(R.id.pop_tv_msg);
        ImageView ivClose = (ImageView) popCancelView.findViewById(R.id.pop_ll_1);
        TextView tvGx = (TextView) popCancelView.findViewById(R.id.pop_tv_gx);
        RelativeLayout rlGx = (RelativeLayout) popCancelView.findViewById(R.id.pop_rl_2);
        LinearLayout linearLayout = (LinearLayout) popCancelView.findViewById(R.id.pop_ll_sj_bg);

        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setBackGroundColor(getApplicationContext(), linearLayout, 2);
        }
        tvTitle.setText("发现新版本" + versionsName);
        tvGx.setText("立即升级（" + size + ")");
        tvMsg.setText("" + content);

        ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mUpdateDialog.isShowing()) {
                    mUpdateDialog.dismiss();
                }
            }
        });
        rlGx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                baseUtil.downLoadApk(MeSettingActivity.this, url, apkSize);
            }
        });
    }

    /**
     * 退出账号
     */
    private void showLogoutDialog() {
        // Confirming while online leads either to the binding dialog or straight to requestLogout.
        // Confirming offline skips the server and clears the local session at once. In every
        // confirm path, two close broadcasts are sent and this dialog is dismissed.
        mLogoutDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View popCancelView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popwindow_me_settinglogout, null);
        //requestWindowFeature()一定要在setContentView()之前
        mLogoutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLogoutDialog.setContentView(popCancelView);
        mLogoutDialog.setCanceledOnTouchOutside(true);
        Window window = mLogoutDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        mLogoutDialog.show();

        final LinearLayout linearLayoutB = (LinearLayout) popCancelView.findViewById(R.id.pop_ll_back_bg);
        final TextView textViewT = (TextView) popCancelView.findViewById(R.id.pop_tv_back_title);
        final TextView textViewM = (TextView) popCancelView.findViewById(R.id.pop_tv_back_msg);
        final TextView textViewQ = (TextView) popCancelView.findViewById(R.id.pop_tv_back_qx);
        final LinearLayout linearLayoutBG = (LinearLayout) popCancelView.findViewById(R.id.pop_ll_1);
        final RelativeLayout rlGx = (RelativeLayout) popCancelView.findViewById(R.id.pop_rl_2);
        final View viewBg1 = popCancelView.findViewById(R.id.pop_view_back_1);
        final View viewBg2 = popCancelView.findViewById(R.id.pop_view_back_2);
        final View viewBg3 = popCancelView.findViewById(R.id.pop_view_back_3);
        final View viewBg4 = popCancelView.findViewById(R.id.pop_view_back_4);

        // In night mode the backgrounds, the texts and the four separator views are recolored with
        // 2.
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setBackGroundColor(getApplicationContext(), linearLayoutB, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), linearLayoutBG, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), rlGx, 2);

            NightModeUtils.setText1Color(getApplicationContext(), textViewT, 2);
            NightModeUtils.setText1Color(getApplicationContext(), textViewM, 2);
            NightModeUtils.setText1Color(getApplicationContext(), textViewQ, 2);

            NightModeUtils.setViewGroundColor(getApplicationContext(), viewBg1, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), viewBg2, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), viewBg3, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), viewBg4, 2);
        }

        //点击关闭（取消）
        linearLayoutBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLogoutDialog.isShowing()) {
                    mLogoutDialog.dismiss();
                }
            }
        });
        //点击确认退出
        rlGx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                    // Only a stored Authentication value of exactly "-1" opens the binding dialog;
                    // any other value, including empty, logs out directly.
                    if (SpUtil.getString(getApplicationContext(), "Authentication", "").equals("-1")) {
                        //判断是否绑定
                        showAuthDialog();
                    } else {
                        requestLogout();//已经绑定则直接退出
                    }
                } else {
                    //直接退出
                    SpUtil.putString(MeSettingActivity.this, "zte_uid", "");
                    SpUtil.putString(MeSettingActivity.this, "zte_token", "");
                    //清除cookie
                    clearWebCookies(getApplicationContext());
                    //清除选择背景
                    clearBgBroadcast();
                    toast("已经退出当前账号");
                    back();//跳转
                }

                Intent inStart3Close = new Intent("CART_BROADCAST_NavActivity3_Gone");
                Intent inStartClose = new Intent("android.intent.action.CART_BROADCAST_Gone");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(inStartClose);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(inStart3Close);
                // This dismiss also runs after back() on the offline path and after showAuthDialog
                // has opened its own dialog.
                mLogoutDialog.dismiss();
            }
        });
    }

    //请求退出登录接口
    private void requestLogout() {
        // Posts mod=logout with the current uid and token through okCall and enqueues it, so both
        // callbacks run on an OkHttp thread. A network failure is ignored. A body that cannot be
        // read or parsed is caught before the handler message, so the user gets no toast in either
        // case.
        okCall(new FormBody.Builder()
                .add("mod", "logout")
                .add("uid", getUid())
                .add("token", getToken())
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {

                try {
                    Gson gson = new Gson();
                    mLoginOutBean = gson.fromJson(response.body().string(), LoginOutBean.class);
                    mLogoutHandler.sendEmptyMessage(mLogoutMsgWhat);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Re-checked on each resume, so after logging in via romLogin and returning, the logout entry
     * becomes visible. The picture mode label is refreshed at the same point.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updatePicModelText();
        if (!"".equals(getUid()) && !"".equals(getToken())) {
            mTvLogout.setVisibility(View.VISIBLE);
        } else {
            mTvLogout.setVisibility(View.GONE);
        }
    }

    /**
     * Offers two choices. Closing dismisses the dialog and still logs out through requestLogout.
     * Binding opens AuthenticationWebToolActivity with page_type "2" and dismisses without logging
     * out.
     */
    private void showAuthDialog() {
        mAuthDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        View popBindView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_auth_me, null);
        //requestWindowFeature()一定要在setContentView()之前
        mAuthDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAuthDialog.setContentView(popBindView);
        mAuthDialog.setCanceledOnTouchOutside(true);
        Window window = mAuthDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        mAuthDialog.show();

        final LinearLayout linearLayout = (LinearLayout) popBindView.findViewById(R.id.auth_next_ll_bg);

        final TextView textViewC = (TextView) popBindView.findViewById(R.id.auth_next_tv_context);
        final View viewB1 = popBindView.findViewById(R.id.auth_next_view_bg_one);
        final View viewB2 = popBindView.findViewById(R.id.auth_next_view_bg_two);

        final TextView textViewClose = (TextView) popBindView.findViewById(R.id.dialog_aut_tv_close);
        final TextView textViewBd = (TextView) popBindView.findViewById(R.id.dialog_aut_tv_bd);


        // In night mode the popup background uses setPopGroundColor, while the texts and
        // separators use the same helpers as the other dialogs.
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            NightModeUtils.setPopGroundColor(getApplicationContext(), linearLayout, 2);

            NightModeUtils.setText1Color(getApplicationContext(), textViewC, 2);
            NightModeUtils.setText1Color(getApplicationContext(), textViewBd, 2);

            NightModeUtils.setViewGroundColor(getApplicationContext(), viewB1, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), viewB2, 2);
        }

        //取消（关闭）
        textViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAuthDialog.dismiss();
                requestLogout();
            }
        });
        //绑定
        textViewBd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                intent.putExtra("page_type", "2");

                startActivity(intent);
                mAuthDialog.dismiss();
            }
        });
    }
    //清除退出保存的背景

    private void clearBgBroadcast() {
        // Acts only when a background is stored: it clears the value and broadcasts
        // SET_BG_BROADCAST. With an empty value nothing is written and no broadcast is sent.
        if (!SpUtil.getString(getApplicationContext(), "MSTRING_BG", "").equals("")) {
            SpUtil.putString(getApplicationContext(), "MSTRING_BG", "");
            Intent intent = new Intent("android.intent.action.SET_BG_BROADCAST");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }
}
