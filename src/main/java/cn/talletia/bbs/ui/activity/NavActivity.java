/*
 * Runs the app's main tabbed screen: a ViewPager with four fragment pages under a custom bottom
 * bar, plus a fifth bar button that opens the post editor. Most UI work goes through mainHandler
 * message codes; startup posts 22 (build the pager) from initViews and then 66 (loadData), so the
 * adapter exists before the tabs are first styled. A server-provided menu list may replace the
 * bar's icons and titles. It is fetched by loadBottomMenu, stored in menuItems and applied by
 * message 4. Local broadcasts show or hide a red dot on the message tab and switch between night
 * (101) and day (102) colors. Three seconds after onCreate a background thread posts 55, which
 * checks for an update and may show update dialogs that ask for storage permission with request
 * code 88.
 */
package cn.talletia.bbs.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.base.BaseActivityNav;
import cn.talletia.bbs.bean.AuthenticationBean;
import cn.talletia.bbs.bean.BottomMenuIconBean;
import cn.talletia.bbs.bean.SignStatusBean;
import cn.talletia.bbs.bean.UpdateApkBean;
import cn.talletia.bbs.ui.activity.forum.ForumSendActivity;
import cn.talletia.bbs.ui.activity.sign.UserSignActivity;
import cn.talletia.bbs.ui.fragments.ForumFragment;
import cn.talletia.bbs.ui.fragments.MessageFragment;
import cn.talletia.bbs.ui.fragments.NewMainFragment;
import cn.talletia.bbs.ui.fragments.NewsMeFragment;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.OkHttpUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.baseUtil;
import cn.talletia.bbs.utils.SignUtil;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil2;
import cn.talletia.bbs.utils.ToastUtil;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the pager's page-change listener and as the click listener for the bottom-bar layouts,
 * so tab taps and swipes both end in selectTab.
 */
public class NavActivity extends BaseActivityNav implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Passed to setOffscreenPageLimit in message 22. With four pages, a limit of 4 keeps every
     * page attached once it has been created.
     */
    private final int pageLimit = 4;
    private final int tabLimit = 5;
    protected ViewPager viewPager;
    /**
     * Starts at -2 and is overwritten by the launching intent's "tab" extra if one is present.
     * ViewPager clamps a negative index, so the default opens page 0.
     */
    protected int currentTab = -2;
    /**
     * Copied from currentTab whenever a scroll settles into the idle state, and also when the
     * adapter is first set in message 22.
     */
    protected int lastTab = -1;
    protected TabPagerAdapter pagerAdapter = null;
    /**
     * This is the platform fragment manager; the pager adapter is instead given
     * getSupportFragmentManager in message 22.
     */
    private FragmentManager fragmentManager;
    private BottomMenuIconBean menuBean;
    /**
     * Indexed by bar slot rather than by page. Page 0 uses entry 0, page 1 uses entry 1, the post
     * button uses entry 2, page 3 uses entry 4 and page 2 uses entry 5. A list shorter than six
     * entries makes get throw, and the surrounding catch blocks stop the styling part-way.
     */
    private List<BottomMenuIconBean.MenuIconBean> menuItems;
    private LinearLayout homeTab, searchTab, circleTab, releaseTab, messageTab, meTab, meTabContainer;
    private ImageView homeIcon, searchIcon, meIcon;
    /**
     * The *_active views are created fresh in message 4 and serve only as Picasso targets for the
     * alternate images.
     */
    private ImageView releaseIcon, messageIcon, searchIcon_active, releaseIcon_active, messageIcon_active, personalIcon_active, homeIcon_active;
    private TextView homeTitle, searchTitle, messageTitle, meTitle;
    private Toolbar toolbar;
    private View navBgView, navBgBottomView;

    /**
     * Made VISIBLE by tabHandler message 6 and GONE by message 7, which are driven by the two tab
     * broadcasts.
     */
    private View tabRedDot;
    private RelativeLayout messageTabRoot;
    private PopupWindow signPopup;
    private Dialog authDialog, updateDialog, newVersionDialog;
    /**
     * Read by message 9 to choose between opening the sign-in screen and showing signPopup.
     */
    private SignStatusBean signStatusInfo;
    private AuthenticationBean authInfo;
    private LinearLayout tabBgLayout;

    /**
     * Cleared by message 5, which at the same time makes the post tab clickable again.
     */
    private boolean clickLocked = false;
    private long lastActionTime = 0;
    /**
     * Set to false by both tab broadcast receivers when they fire.
     */
    private boolean broadcastIdle = true;
    /**
     * Kept in fields so that onDestroy can unregister exactly the instances that were registered.
     */
    private BroadcastReceiver tabShowReceiver, tabHideReceiver, nightModeReceiver;

    private UpdateApkBean updateBean;
    /**
     * Holds the first entry of the update response's data list, which is the only entry shown to
     * the user.
     */
    private UpdateApkBean.Data updateInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this call comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // On Android 10 and later, content is laid out behind a transparent status bar with dark
        // status icons. From Lollipop up to Android 9, the translucent-status flag is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //设置沉浸状态栏的一些标志
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Applies the light status bar style for every API level; updateStatusBar may change it
        // later per tab.
        StatusBarUtil2.setLightStatusBar(this, true);

        fragmentManager = getFragmentManager();
        initViews();
        mainHandler.sendEmptyMessage(66);
        registerTabShowReceiver();
        registerTabHideReceiver();
        registerNightModeReceiver();

        // Applies the night colors at startup when AppUtil.getIsnotifynew is true; the night-mode
        // receiver handles later changes.
        if (AppUtil.getIsnotifynew(getApplicationContext())) {
            mainHandler.sendEmptyMessage(101);
        }

        // The delay runs on a plain background thread. The update check itself is posted back as
        // message 55, so checkUpdate runs on the handler's thread. If the thread is interrupted
        // during the sleep, no check is posted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    mainHandler.sendEmptyMessage(55);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent keyEvent) {
        boolean result = false;
        switch (KeyCode) {
            case KeyEvent.KEYCODE_BACK:
                MainApplication.exitApp();
                result = true;
                break;
            default:
                result = super.onKeyDown(KeyCode, keyEvent);
                break;
        }
        return result;

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // System.gc only suggests a collection to the runtime; nothing here waits for it.
            System.gc();
        } catch (Exception ex) {

        }
    }

    /**
     * The list always holds one element, so the loop stores "isnotifynew" = true exactly once. The
     * loop variable is not otherwise used.
     */
    private void setNotifyNew() {
        try {
            List<String> news = new ArrayList<>();
            news.add("SystemMessage");
            Iterator<String> it = news.iterator();
            while (it.hasNext()) {
                String str = it.next();
                SpUtil.put(NavActivity.this, "isnotifynew", true);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Returns true only on the first call ever, because the same call writes FIRST = false. Every
     * later call, in this or a later launch, returns false.
     */
    private boolean isFirstLaunch() {
        if (SpUtil.get(getApplicationContext(), "FIRST", true)) {
            SpUtil.put(getApplicationContext(), "FIRST", false);
            //第一次打开
            return true;
        }

        return false;
    }

    @Override
    protected int getContentViewId() {
        // Layout that supplies the pager, the toolbar, the bar layouts and the red-dot view looked
        // up in initViews.
        return R.layout.activity_nav3;
    }

    @Override
    protected void onDestroy() {
        try {
            // Message 8 is only queued here, so it runs after onDestroy has returned. It clears
            // the stored "Authentication" value and detaches and nulls viewPager. Any later
            // message that touches viewPager depends on its own catch block.
            mainHandler.sendEmptyMessage(8);
            super.onDestroy();
            // Receivers registered with LocalBroadcastManager must be unregistered with the same
            // manager instance from the application context. The catch block hides any failure
            // here.
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getApplicationContext());
            lbm.unregisterReceiver(tabShowReceiver);
            lbm.unregisterReceiver(tabHideReceiver);
            lbm.unregisterReceiver(nightModeReceiver);
        } catch (Exception ex) {
        }
    }

    /**
     * Must run after the content view exists, because every findViewById below returns null
     * otherwise. The intent's "tab" extra is read before message 22 uses currentTab.
     */
    private final void initViews() {

        Intent i = this.getIntent();
        if (i != null) {
            currentTab = i.getIntExtra("tab", currentTab);
        }


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // Swipes reach onPageSelected through this listener, which keeps the bar styling in step
        // with the visible page.
        viewPager.setOnPageChangeListener(this);

        homeTab = (LinearLayout) findViewById(R.id.tab_ll_0);
        searchTab = (LinearLayout) findViewById(R.id.tab_ll_1);
        homeIcon = (ImageView) findViewById(R.id.tab_icon1);
        homeTitle = (TextView) findViewById(R.id.tab_title1);
        circleTab = (LinearLayout) findViewById(R.id.tab_ll_2);
        searchIcon = (ImageView) findViewById(R.id.tab_icon2);
        searchTitle = (TextView) findViewById(R.id.tab_title2);
        releaseTab = (LinearLayout) findViewById(R.id.tab_ll_3);

        releaseIcon = (ImageView) findViewById(R.id.tab_icon3);

        messageTab = (LinearLayout) findViewById(R.id.tab_ll_4);
        messageIcon = (ImageView) findViewById(R.id.tab_icon4);
        messageTitle = (TextView) findViewById(R.id.tab_title4);
        meTab = (LinearLayout) findViewById(R.id.tab_ll_5);
        messageTabRoot = (RelativeLayout) findViewById(R.id.tab_rl_4);
        meIcon = (ImageView) findViewById(R.id.tab_icon5);
        meTitle = (TextView) findViewById(R.id.tab_title5);
        tabRedDot = findViewById(R.id.tab_ll_view);

        navBgView = findViewById(R.id.nav_view_bg);
        navBgBottomView = findViewById(R.id.nav_view_bg_bottom);

        meTabContainer = (LinearLayout) findViewById(R.id.tab_ll_me);
        tabBgLayout = (LinearLayout) findViewById(R.id.nav_ll_tab_bg);
        toolbar = (Toolbar) findViewById(R.id.toolbar);


        // Click listeners are set on five bar layouts: tab_ll_1 to tab_ll_5. onClick maps each one
        // to a page or to the post flow.
        searchTab.setOnClickListener(this);
        circleTab.setOnClickListener(this);
        releaseTab.setOnClickListener(this);
        messageTab.setOnClickListener(this);
        meTab.setOnClickListener(this);


        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from intercepting touches that start on the pager. Returning
                // false still lets the pager handle the event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        // Adapter creation is deferred to message 22, so it happens after onCreate has finished.
        mainHandler.sendEmptyMessage(22);


    }

    @Override
    public void onClick(View view) {
        // Layout ids map to pages as follows: tab_ll_1 is page 0, tab_ll_2 is page 1, tab_ll_4 is
        // page 2 and tab_ll_5 is page 3. tab_ll_3 opens the post flow instead of a page.
        switch (view.getId()) {
            case R.id.tab_ll_1:
                // selectTab sets the status bar again for the chosen page, and that later call
                // wins. For tab_ll_1 this call passes true, but selectTab(0) then calls
                // updateStatusBar(false).
                updateStatusBar(true);
                selectTab(0);

                break;
            case R.id.tab_ll_2:
                updateStatusBar(true);
                selectTab(1);
                break;
            case R.id.tab_ll_3:
                stat("19", "+号");
                stat("49", "号_发帖");
                // Offline devices only see the no_internet toast. Login and authentication are
                // checked only when a network is available.
                if (baseUtil.isNetworkAvailable(getApplicationContext())) {
                    // An empty uid or an empty token counts as logged out, and romLogin is called
                    // instead of opening the editor.
                    if ("".equals(getUid()) || "".equals(getToken())) {
                        romLogin();
                    } else {
                        // This is the status last saved by loadAuthStatus. A tap that lands before
                        // that request returns uses the value stored earlier.
                        String auth =SpUtil.get(getApplicationContext(), "Authentication", "");
                        int code;
                        // The stored status is turned into an action code. "0" and "1" open the
                        // editor (codes 0 and 3). "-1" opens the authentication web page (code 2).
                        // "-2" shows the authentication dialog (code 1).
                        switch (auth){
                            case "0":
                                code = 0;
                                break;
                            case "1":
                                code = 3;
                                break;
                            case "-1":
                                code = 2;
                                break;
                            case "-2":
                                code = 1;
                                break;
                            default:
                                // Any other value, including the empty default, becomes -1. No
                                // case matches -1, so the tap does nothing.
                                code = -1 ;
                                break;
                        }
                        switch (code) {
                            case 0:
                                goNextActivity(ForumSendActivity.class);
                                break;
                            case 1:
                                showAuthenticationDialog();
                                break;
                            case 2:
                                // Opens AuthenticationWebToolActivity with page_type "2", the same
                                // target as the dialog's go button.
                                Intent intent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                                intent.putExtra("page_type", "2");
                                startActivity(intent);
                                break;
                            case 3:
                                goNextActivity(ForumSendActivity.class);
                                break;
                        }
                    }

                } else {
                    toast(String.valueOf(getResources().getText(R.string.no_internet)));
                }

                break;
            // The message tab shows pager page 2, because the post button takes a bar slot but has
            // no page.
            case R.id.tab_ll_4:
                updateStatusBar(true);
                selectTab(2);

                break;
            // This is the only tab that asks for a dark status bar before selectTab runs;
            // selectTab(3) also calls updateStatusBar(false).
            case R.id.tab_ll_5:
                updateStatusBar(false);
                selectTab(3);
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs the same styling as a tap, then records the position. lastTab catches up only once
        // scrolling goes idle.
        selectTab(position);
        currentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE; the dragging and settling states are ignored.
        switch (state) {
            case 0:
                lastTab = currentTab;
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Closes only this activity. A back key that reaches onKeyDown calls
        // MainApplication.exitApp instead.
        finish();
    }


    private void loadData() {
        // Resets the bar titles to their defaults and styles the page chosen in message 22, which
        // has already run.
        resetTabs(viewPager.getCurrentItem());
        if (baseUtil.isNetworkAvailable(getApplicationContext())) {
            // The server menu is only requested when online. Offline, the built-in icons stay.
            loadBottomMenu();
        }
        Boolean isotifynew = SpUtil.get(this, "isnotifynew", true);
        // isFirstLaunch is evaluated first, so FIRST is cleared on the first call whatever the
        // stored flag says. Either condition stores isnotifynew = true.
        if (isFirstLaunch() || isotifynew) {
            setNotifyNew();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The authentication status is refreshed on every resume, but only for a non-empty uid.
        // Logged-out users keep whatever value is already stored.
        if (!"".equals(getUid())) {

            loadAuthStatus();
        }
    }


    private void loadBottomMenu() {
        // The request body only names the module; the endpoint and any further fields come from
        // OkHttpUtils.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "bottom_menu_icon");
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // The callback does not touch views. It stores the parsed list and posts
                    // message 4, so all icon and title changes happen in mainHandler.
                    menuBean = gson.fromJson(response, BottomMenuIconBean.class);
                    // Only errCode 0 replaces menuItems. If parsing fails or menuBean is null, the
                    // catch drops the response and the built-in icons remain.
                    if (menuBean.errCode == 0) {
                        menuItems = menuBean.result;
                        mainHandler.sendEmptyMessage(4);
                    }
                } catch (Exception ex) {

                }

            }
        });
    }

    private void resetTabs(int tab2Select) {
        // The fixed Chinese titles for the home, circle, message and me tabs are restored before
        // selectTab recolors them. Message 4 may replace them later with server titles.
        homeTitle.setText("首页");
        searchTitle.setText("圈子");
        messageTitle.setText("消息");
        meTitle.setText("我的");


        selectTab(tab2Select);
    }

    /**
     * Builds an update request: the body describes the app and channel, and the headers describe
     * the device, SDK level, dpi, network type and a signed token.
     */
    public void checkUpdate(){
        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "示例论坛");
        map.put("pkgName", "cn.talletia.bbs");
        map.put("version", AppUtil.getVersionName(getApplicationContext()));
        map.put("versionCode", AppUtil.getVersionCode(getApplicationContext()));
        map.put("country", "CN");
        map.put("operator", "");
        map.put("device", "P996A03_N");
        map.put("aliveUpdateChannel", "default");
        map.put("extraAttributes", "");
        // The same timestamp is sent as a header and passed into SignUtil.generateToken, so both
        // describe one moment.
        String timeStamp = AppUtil.getTimeFormat();
        HashMap mapHead = new HashMap<>();
        mapHead.put("systemVersion", String.valueOf(Build.VERSION.SDK_INT));
        mapHead.put("device", "P996A03_N");
        mapHead.put("externalDevice", "Example X1");
        mapHead.put("dpi", baseUtil.getDpi(getApplicationContext()));
        mapHead.put("clientLocale", "zh");
        mapHead.put("version", AppUtil.getVersionName(getApplicationContext()));
        mapHead.put("versioncode", AppUtil.getVersionCode(getApplicationContext()));
        mapHead.put("timestamp", timeStamp);
        mapHead.put("token", SignUtil.generateToken("P996A03_N", null, AppUtil.getVersionName(getApplicationContext()),
                AppUtil.getVersionCode(getApplicationContext()), timeStamp));
        mapHead.put("networkType", baseUtil.getNetworkType(getApplicationContext()));
        mapHead.put("isRoot", "1");
        System.out.println("mapHead:"+mapHead.toString());
        // Unlike loadBottomMenu, this uses postOkHttpUpdate, which also receives the context and
        // the header map.
        OkHttpUtils.build().postOkHttpUpdate(getApplicationContext(),"", map,mapHead).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {
                System.out.println("getUpdateApk resulte：" + e.toString());
            }

            @Override
            public void onResponse(String response) {
                System.out.println("getUpdateApk result：" + response);
                try {
                    System.out.println("getUpdateApk result：" + response);
                    Gson gson = new Gson();
                    updateBean = gson.fromJson(response, UpdateApkBean.class);
                    // Only a non-empty data list leads to a dialog, and only entry 0 is shown. A
                    // null list or a parse failure ends in the empty catch.
                    if (updateBean.data.size() > 0) {
                        updateInfo = updateBean.data.get(0);
                        // Gives the raw byte size for the download and a string from
                        // baseUtil.bytes2kb for the label. isMajor is false here, so this caller
                        // never opens the forced dialog.
                        showUpdateDialog(updateInfo.downloadURL, updateInfo.version, updateInfo.releaseNotes,
                                updateInfo.apkSize, String.valueOf(baseUtil.bytes2kb(updateInfo.apkSize)),false);
                    }
                } catch (Exception ex) {
                }

            }
        });
    }

    /**
     * Sends the current uid and token. On errCode 0 the returned status string is saved under
     * "Authentication", which the post button reads.
     */
    public void loadAuthStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "verified_status");
        map.put("uid", getUid());
        map.put("token", getToken());
        OkHttpUtils.build().postOkHttp("", map).setCallback(new OkHttpUtils.ResponseCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    authInfo = gson.fromJson(response, AuthenticationBean.class);
                    if (authInfo.errCode == 0) {
                        SpUtil.put(getApplicationContext(), "Authentication", authInfo.status);
                    }
                } catch (Exception ex) {
                }

            }
        });
    }


    /**
     * When AppUtil.getIsnotifynew is true, dark status bar content is turned off whatever
     * lightMode says. Otherwise lightMode is passed straight to StatusBarUtil2.
     */
    private void updateStatusBar(boolean lightMode) {

        if (AppUtil.getIsnotifynew(getApplicationContext())) {

            StatusBarUtil2.setLightStatusBar(this, false);
        } else {
            if (lightMode == true) {
                StatusBarUtil2.setLightStatusBar(this, true);
            } else {

                StatusBarUtil2.setLightStatusBar(this, false);
            }
        }
    }

    /**
     * First gives every bar slot its unselected look through resetTabIcons, then moves the pager
     * without animation. After that it highlights only the slot that matches the page.
     */
    private void selectTab(int position) {
        resetTabIcons();
        viewPager.setCurrentItem(position, false);
        switch (position) {
            case 0:
                try {
                    // Pages 0 and 3 request false here and pages 1 and 2 request true. This
                    // decides the status bar style whichever way the page was reached.
                    updateStatusBar(false);
                    stat("17", "首页");
                    homeTitle.setTextColor(getResources().getColor(R.color.base_0094));
                    // A status of "0" means the server's img_active URL is loaded, with the
                    // built-in selected icon as the placeholder. Any other status, or no menu,
                    // uses the built-in selected icon.
                    if (menuItems != null) {
                        if (menuItems.get(0).status.equals("0")) {
                            Picasso.get().load(menuItems.get(0).img_active).placeholder(R.mipmap.tab_but_home_sel).into(homeIcon);
                        } else {
                            homeIcon.setImageResource(R.mipmap.tab_but_home_sel);
                        }
                    } else {
                        homeIcon.setImageResource(R.mipmap.tab_but_home_sel);
                    }
                } catch (Exception ex) {

                }
                break;
            case 1:
                try {
                    updateStatusBar(true);
                    stat("18", "圈子");
                    searchTitle.setTextColor(getResources().getColor(R.color.base_0094));
                    if (menuItems != null) {
                        if (menuItems.get(1).status.equals("0")) {
                            Picasso.get().load(menuItems.get(1).img_active).placeholder(R.mipmap.tab_but_search_sel).into(searchIcon);
                        } else {
                            searchIcon.setImageResource(R.mipmap.tab_but_search_sel);
                        }
                    } else {
                        searchIcon.setImageResource(R.mipmap.tab_but_search_sel);
                    }
                } catch (Exception ex) {

                }
                break;
            case 2:
                try {
                    updateStatusBar(true);
                    stat("20", "爱拍");
                    messageTitle.setTextColor(getResources().getColor(R.color.base_0094));
                    if (menuItems != null) {
                        // The message page takes its icon from menu entry 5, not entry 2, because
                        // entry 2 belongs to the post button.
                        if (menuItems.get(5).status.equals("0")) {
                            Picasso.get().load(menuItems.get(5).img_active).placeholder(R.mipmap.tab_but_message_sel).into(messageIcon);
                        } else {
                            messageIcon.setImageResource(R.mipmap.tab_but_message_sel);

                        }
                    } else {
                        messageIcon.setImageResource(R.mipmap.tab_but_message_sel);
                    }
                } catch (Exception ex) {

                }
                break;
            case 3:
                try {
                    updateStatusBar(false);
                    stat("21", "我的");
                    meTitle.setTextColor(getResources().getColor(R.color.base_0094));
                    if (menuItems != null) {
                        // The me page uses menu entry 4.
                        if (menuItems.get(4).status.equals("0")) {
                            Picasso.get().load(menuItems.get(4).img_active).placeholder(R.mipmap.tab_but_personal_sel).into(meIcon);
                        } else {
                            meIcon.setImageResource(R.mipmap.tab_but_personal_sel);

                        }
                    } else {
                        meIcon.setImageResource(R.mipmap.tab_but_personal_sel);
                    }

                } catch (Exception ex) {

                }
                break;

        }
    }

    /**
     * All four titles go back to the unselected color, and each icon goes back to its unselected
     * image. Where the entry's status is "0" that image is the server's img URL; otherwise it is
     * the built-in default.
     */
    private void resetTabIcons() {
        homeTitle.setTextColor(getResources().getColor(R.color.base_9b));
        searchTitle.setTextColor(getResources().getColor(R.color.base_9b));
        messageTitle.setTextColor(getResources().getColor(R.color.base_9b));
        meTitle.setTextColor(getResources().getColor(R.color.base_9b));
        try {
            // Without a server menu, the built-in icons are set directly in the else branch. The
            // post button always uses its _sel resource in both branches.
            if (menuItems != null) {
                if (menuItems.get(0).status.equals("0")) {
                    Picasso.get().load(menuItems.get(0).img).placeholder(R.mipmap.tab_but_home_default).into(homeIcon);
                } else {
                    homeIcon.setImageResource(R.mipmap.tab_but_home_default);
                }
                if (menuItems.get(1).status.equals("0")) {
                    Picasso.get().load(menuItems.get(1).img).placeholder(R.mipmap.tab_but_search_default).into(searchIcon);
                } else {
                    searchIcon.setImageResource(R.mipmap.tab_but_search_default);
                }
                if (menuItems.get(2).status.equals("0")) {
                    Picasso.get().load(menuItems.get(2).img).placeholder(R.mipmap.tab_but_release_sel).into(releaseIcon);
                } else {
                    releaseIcon.setImageResource(R.mipmap.tab_but_release_sel);
                }
                if (menuItems.get(5).status.equals("0")) {
                    Picasso.get().load(menuItems.get(5).img).placeholder(R.mipmap.tab_but_message_default).into(messageIcon);
                } else {
                    messageIcon.setImageResource(R.mipmap.tab_but_message_default);
                }
                if (menuItems.get(4).status.equals("0")) {
                    Picasso.get().load(menuItems.get(4).img).placeholder(R.mipmap.tab_but_personal_default).into(meIcon);
                } else {
                    meIcon.setImageResource(R.mipmap.tab_but_personal_default);
                }
                homeTitle.setTextColor(getResources().getColor(R.color.base_9b));

            } else {
                homeIcon.setImageResource(R.mipmap.tab_but_home_default);
                searchIcon.setImageResource(R.mipmap.tab_but_search_default);
                releaseIcon.setImageResource(R.mipmap.tab_but_release_sel);
                messageIcon.setImageResource(R.mipmap.tab_but_message_default);
                meIcon.setImageResource(R.mipmap.tab_but_personal_default);
            }



        } catch (Exception ex) {

        }


    }

    /**
     * Shows the update offer. Its close image, its download area and the back key each have
     * separate handling, and isMajor decides whether closing leads to the forced dialog.
     */
    private void showUpdateDialog(final String url, String showV, String releaseN, final long apkSize, final String apkSizeString,final boolean isMajor) {

        updateDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View textEntryView = inflater.inflate(R.layout.popwindow_me_settingupdate, null);

        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        updateDialog.setContentView(textEntryView);
        // A tap outside does not close it. The close image, the download area or the back key must
        // be used.
        updateDialog.setCanceledOnTouchOutside(false);
        Window window = updateDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        updateDialog.show();

        final TextView pop_tv_title = (TextView) textEntryView.findViewById(R.id.pop_tv_title);
        final TextView pop_tv_msg = (TextView) textEntryView.findViewById(R.id.pop_tv_msg);
        final ImageView pop_ll_1 = (ImageView) textEntryView.findViewById(R.id.pop_ll_1);
        final RelativeLayout pop_rl_2 = (RelativeLayout) textEntryView.findViewById(R.id.pop_rl_2);
        final TextView pop_tv_gx = (TextView) textEntryView.findViewById(R.id.pop_tv_gx);

        pop_tv_title.setText("发现新版本" + showV);
        pop_tv_gx.setText("立即升级（" + apkSizeString + ")");
        pop_tv_msg.setText(""+releaseN);

        pop_ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close image only reacts while the dialog is showing. Without both storage
                // permissions it requests them with code 88 and leaves the dialog open.
                if (updateDialog.isShowing()) {
                    //权限判断
                    if (ContextCompat.checkSelfPermission(NavActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(NavActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // For a major update, the forced dialog is opened before this one is
                        // dismissed, so the user cannot close the offer without seeing it.
                        if(isMajor){
                            showForceUpdateDialog(url,showV,releaseN,apkSize,apkSizeString);
                        }
                        updateDialog.dismiss();
                    } else {
                        //没有授权
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        ActivityCompat.requestPermissions(NavActivity.this, permissions, 88);
                    }
                }
            }
        });

        pop_rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With both permissions granted, the dialog is dismissed before the download
                // starts. Without them, the request uses code 88 and onRequestPermissionsResult
                // only shows a toast on refusal.
                try {
                    //权限判断
                    if (ContextCompat.checkSelfPermission(NavActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(NavActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        //下载
                        updateDialog.dismiss();
                        baseUtil.downLoadApk(NavActivity.this, url, apkSize);
                    } else {
                        //没有授权
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        ActivityCompat.requestPermissions(NavActivity.this, permissions, 88);
                    }
                } catch (Exception ex) {

                }
            }
        });
        // The check runs on ACTION_UP of the back key. Returning false lets the dialog's default
        // back handling go ahead as well.
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {

                    // For a major update, back opens the forced dialog in place of this one.
                    if(isMajor){
                        showForceUpdateDialog(url,showV,releaseN,apkSize,apkSizeString);
                        updateDialog.dismiss();
                    }
                }
                return false;
            }
        });
    }

    /**
     * The forced update dialog cannot be closed normally. Every key is consumed, and back closes
     * both the dialog and the activity.
     */
    private void showForceUpdateDialog(final String url, String showV, String releaseN, final long apkSize, final String apkSizeString) {

        newVersionDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View textEntryView = inflater.inflate(R.layout.dialog_new_version, null);

        newVersionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newVersionDialog.setContentView(textEntryView);
        newVersionDialog.setCanceledOnTouchOutside(false);
        Window window = newVersionDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        newVersionDialog.show();

        final TextView pop_tv_title = (TextView) textEntryView.findViewById(R.id.pop_tv_title);
        final TextView pop_tv_msg = (TextView) textEntryView.findViewById(R.id.pop_tv_msg);
        final ImageView pop_ll_1 = (ImageView) textEntryView.findViewById(R.id.pop_ll_1);
        final RelativeLayout pop_rl_2 = (RelativeLayout) textEntryView.findViewById(R.id.pop_rl_2);
        final TextView pop_tv_gx = (TextView) textEntryView.findViewById(R.id.pop_tv_gx);

        // Only the size label is filled in; the download button is the only action offered.
        pop_tv_gx.setText("立即升级（" + apkSizeString + ")");

        pop_rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    //权限判断
                    if (ContextCompat.checkSelfPermission(NavActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(NavActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        //下载

                        baseUtil.downLoadApk(NavActivity.this, url, apkSize);
                    } else {
                        //没有授权
                        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE};

                        // The download button leaves this dialog open in both branches, so it can
                        // be tapped again once permission is granted.
                        ActivityCompat.requestPermissions(NavActivity.this, permissions, 88);
                    }
                } catch (Exception ex) {

                }
            }
        });

        // Because onKey returns true for every key, the dialog's default back handling never runs.
        newVersionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    // Back on ACTION_UP dismisses the dialog and then finishes NavActivity.
                    newVersionDialog.dismiss();
                    finish();
                }

                return true;
            }
        });
    }


    /**
     * Shown when the stored authentication status is "-2". Offers a cancel button and a button
     * that opens the authentication page.
     */
    private void showAuthenticationDialog() {
        authDialog = new Dialog(this, R.style.ActionSheetDialogStyle2);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View view = inflater.inflate(R.layout.dialog_authentication_next, null);
        authDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        authDialog.setContentView(view);
        // Unlike the update dialogs, this one can be dismissed by tapping outside it.
        authDialog.setCanceledOnTouchOutside(true);
        Window window = authDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        authDialog.show();

        LinearLayout auth_next_ll_bg = (LinearLayout) view.findViewById(R.id.auth_next_ll_bg);
        TextView auth_next_tv_context = (TextView) view.findViewById(R.id.auth_next_tv_context);
        View view_bg_one = view.findViewById(R.id.auth_next_view_bg_one);
        View view_bg_two = view.findViewById(R.id.auth_next_view_bg_two);
        TextView dialog_aut_tv_no_at = (TextView) view.findViewById(R.id.dialog_aut_tv_no_at);
        TextView dialog_aut_tv_go_at = (TextView) view.findViewById(R.id.dialog_aut_tv_go_at);

        // Night colors are applied to the dialog's background, texts and dividers only when
        // AppUtil.getIsnotifynew is true. The cancel text keeps its layout color.
        if (AppUtil.getIsnotifynew(getApplicationContext())) {

            NightModeUtils.setPopGroundColor(getApplicationContext(), auth_next_ll_bg, 2);
            NightModeUtils.setText1Color(getApplicationContext(), auth_next_tv_context, 2);
            NightModeUtils.setText1Color(getApplicationContext(), dialog_aut_tv_go_at, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), view_bg_one, 2);
            NightModeUtils.setViewGroundColor(getApplicationContext(), view_bg_two, 2);
        }
        dialog_aut_tv_no_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authDialog.dismiss();
            }
        });
        dialog_aut_tv_go_at.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same page as code 2 in onClick, then closes the dialog.
                Intent intent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                intent.putExtra("page_type", "2");
                startActivity(intent);
                authDialog.dismiss();
            }
        });
    }

    /**
     * Listens for the show action. LocalBroadcastManager delivers on the main thread, and the
     * receiver then shows the red dot through tabHandler message 6.
     */
    private void registerTabShowReceiver() {
        //注册广播
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        //注册广播接收
        BroadcastReceiver mItemViewListClickReceiver = tabShowReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tabHandler.sendEmptyMessage(6);
                broadcastIdle = false;
            }
        };
        IntentFilter filter = new IntentFilter();
        // The action string must match exactly what the sender broadcasts; only the same-app local
        // manager can deliver it.
        filter.addAction("android.intent.action.CART_BROADCAST_NavActivity3");
        mLocalBroadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }

    /**
     * Counterpart of registerTabShowReceiver: hides the red dot through message 7 and uses its own
     * action string.
     */
    private void registerTabHideReceiver() {
        //注册广播
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        //注册广播接收
        BroadcastReceiver mItemViewListClickReceiver = tabHideReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                tabHandler.sendEmptyMessage(7);
                broadcastIdle = false;
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CART_BROADCAST_NavActivity3_Gone");
        mLocalBroadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }

    /**
     * Separate from mainHandler. It serves only the red dot (6 and 7) and the login redirect
     * (100).
     */
    public Handler tabHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    case 6:
                        tabRedDot.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        tabRedDot.setVisibility(View.GONE);
                        break;
                    case 100:
                        // Message 100 sends the user to login by calling romLogin.
                        romLogin();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Re-reads AppUtil.getIsnotifynew each time the broadcast arrives and posts 101 (night) or 102
     * (day), so the sender does not need to include the mode.
     */
    private void registerNightModeReceiver() {
        //注册广播
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        //注册广播接收
        BroadcastReceiver mItemViewListClickReceiver = nightModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AppUtil.getIsnotifynew(getApplicationContext())) {
                    mainHandler.sendEmptyMessage(101);
                } else {
                    mainHandler.sendEmptyMessage(102);
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CART_BROADCAST_NAV");
        mLocalBroadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }


    /**
     * Field initializer on the activity's construction thread, so messages run on the main looper.
     * Codes: 4 applies the server menu, 5 unlocks the post tab, 101 and 102 switch colors, 8 tears
     * down, 9 handles sign-in, 22 builds the pager, 66 loads data, 55 checks for updates, 103 and
     * 104 set the toolbar.
     */
    private android.os.Handler mainHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Reached after loadBottomMenu has stored a menu. When menuItems is null, only
                // selectTab runs.
                case 4:
                    try {
                        if (menuItems != null) {
                            homeIcon_active = new ImageView(NavActivity.this);
                            releaseIcon_active = new ImageView(NavActivity.this);
                            messageIcon_active = new ImageView(NavActivity.this);
                            personalIcon_active = new ImageView(NavActivity.this);
                            searchIcon_active = new ImageView(NavActivity.this);
                            // Titles for circle, message and me are set here before any status
                            // check. Home keeps its default unless its own status is "0".
                            searchTitle.setText(menuItems.get(1).newtitle);
                            messageTitle.setText(menuItems.get(5).newtitle);
                            meTitle.setText(menuItems.get(4).newtitle);

                            // For each slot with status "0", img goes into the bar icon and
                            // img_active goes into the matching _active view.
                            if (menuItems.get(0).status.equals("0")) {
                                Picasso.get().load(menuItems.get(0).img_active).placeholder(R.mipmap.tab_but_home_sel).into(homeIcon);
                                Picasso.get().load(menuItems.get(0).img).into(homeIcon_active);
                                // Locale.toString gives forms such as "zh_CN" or "zh_TW_#Hant"
                                // when a script is set. For example, "fr_FR" matches no case, so
                                // homeTitle keeps the default set by resetTabs.
                                switch (String.valueOf(getResources().getConfiguration().locale)) {
                                    case "zh_CN":
                                        homeTitle.setText(menuItems.get(0).newtitle);
                                        break;
                                    case "zh_TW":
                                    case "zh_HK":
                                    case "zh_TW_#Hant":
                                    case "zh_HK_#Hant":
                                        homeTitle.setText(menuItems.get(0).newtitle_zh_tw);
                                        break;
                                    case "en_US":
                                    case "en_GB":
                                        homeTitle.setText(menuItems.get(0).newtitle_en);
                                        break;
                                }
                            }
                            if (menuItems.get(1).status.equals("0")) {
                                Picasso.get().load(menuItems.get(1).img).placeholder(R.mipmap.tab_but_search_default).into(searchIcon);
                                Picasso.get().load(menuItems.get(1).img_active).into(searchIcon_active);
                                switch (String.valueOf(getResources().getConfiguration().locale)) {
                                    case "zh_CN":
                                        searchTitle.setText(menuItems.get(1).newtitle);
                                        break;
                                    case "zh_TW":
                                    case "zh_HK":
                                    case "zh_TW_#Hant":
                                    case "zh_HK_#Hant":
                                        searchTitle.setText(menuItems.get(1).newtitle_zh_tw);
                                        break;
                                    case "en_US":
                                    case "en_GB":
                                        searchTitle.setText(menuItems.get(1).newtitle_en);
                                        break;
                                }
                            }
                            if (menuItems.get(2).status.equals("0")) {
                                Picasso.get().load(menuItems.get(2).img).placeholder(R.mipmap.tab_but_release_sel).into(releaseIcon);
                                Picasso.get().load(menuItems.get(2).img_active).into(releaseIcon_active);
                            }
                            if (menuItems.get(5).status.equals("0")) {
                                Picasso.get().load(menuItems.get(5).img).placeholder(R.mipmap.tab_but_message_default).into(messageIcon);
                                Picasso.get().load(menuItems.get(5).img_active).into(messageIcon_active);
                                switch (String.valueOf(getResources().getConfiguration().locale)) {
                                    case "zh_CN":
                                        messageTitle.setText(menuItems.get(5).newtitle);
                                        break;
                                    case "zh_TW":
                                    case "zh_HK":
                                    case "zh_TW_#Hant":
                                    case "zh_HK_#Hant":
                                        messageTitle.setText(menuItems.get(5).newtitle_zh_tw);
                                        break;
                                    case "en_US":
                                    case "en_GB":
                                        messageTitle.setText(menuItems.get(5).newtitle_en);
                                        break;
                                }
                            }
                            if (menuItems.get(4).status.equals("0")) {
                                Picasso.get().load(menuItems.get(4).img).placeholder(R.mipmap.tab_but_personal_default).into(meIcon);
                                Picasso.get().load(menuItems.get(4).img_active).into(personalIcon_active);
                                switch (String.valueOf(getResources().getConfiguration().locale)) {
                                    case "zh_CN":
                                        meTitle.setText(menuItems.get(4).newtitle);
                                        break;
                                    case "zh_TW":
                                    case "zh_HK":
                                    case "zh_TW_#Hant":
                                    case "zh_HK_#Hant":
                                        meTitle.setText(menuItems.get(4).newtitle_zh_tw);
                                        break;
                                    case "en_US":
                                    case "en_GB":
                                        meTitle.setText(menuItems.get(4).newtitle_en);
                                        break;
                                }
                            }
                        }
                        // Restyles the current page so the selected slot shows its active server
                        // image instead of the plain one just loaded.
                        selectTab(viewPager.getCurrentItem());
                    } catch (Exception ex) {

                    }

                    break;
                // Sleeps 50 ms on the handler's thread, then clears clickLocked and makes the post
                // tab clickable again.
                case 5: {
                    try {

                        if (clickLocked = true) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            clickLocked = false;
                            releaseTab.setClickable(true);
                        }

                    } catch (Exception ex) {

                    }
                    break;
                }
                // Night colors. Every bar layout, icon and title gets mode 2, and the status bar
                // loses its dark icons. The same list is painted with mode 1 in case 102.
                case 101: {
                    // Sets a fixed dark navigation color before the per-view night colors are
                    // applied.
                    setDefaultNaviColor(0xFF36353A);
                    //NightMode背景色
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), tabBgLayout, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), meIcon, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), messageIcon, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), releaseIcon, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), searchIcon, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), homeIcon, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), searchTab, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), circleTab, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), releaseTab, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), messageTab, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), meTab, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), meTabContainer, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), meTitle, 2);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), homeTab, 2);
                    NightModeUtils.setBackGroundColor(getApplicationContext(), viewPager, 2);

                    NightModeUtils.setViewGroundColor(getApplicationContext(), navBgView, 2);
                    NightModeUtils.setViewGroundColor(getApplicationContext(), navBgBottomView, 2);

                    StatusBarUtil2.setLightStatusBar(NavActivity.this, false);
                    break;
                }

                // Day colors. The same views as case 101 get mode 1, and setNavColor(0) resets the
                // navigation color. The status bar style is left as it is.
                case 102: {
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), tabBgLayout, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), meIcon, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), messageIcon, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), releaseIcon, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), searchIcon, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), homeIcon, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), searchTab, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), circleTab, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), releaseTab, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), messageTab, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), meTab, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), meTabContainer, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), meTitle, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), homeTab, 1);
                    NightModeUtils.setTagBackGroundColor(getApplicationContext(), viewPager, 1);

                    NightModeUtils.setViewGroundColor(getApplicationContext(), navBgView, 1);
                    NightModeUtils.setViewGroundColor(getApplicationContext(), navBgBottomView, 1);
                    setNavColor(0);


                    break;
                }
                // Posted from onDestroy. It clears the saved authentication status so the next
                // session starts without one, then releases the adapter and the pager.
                case 8:
                    try {
                        SpUtil.put(getApplicationContext(), "Authentication", "");
                        pagerAdapter.notifyDataSetChanged();
                        pagerAdapter = null;
                        viewPager.setAdapter(null);
                        viewPager = null;
                    } catch (Exception ex) {
                    }
                    break;
                // A null signStatusInfo or a null status does nothing. "1" opens UserSignActivity,
                // "0" or "2" shows signPopup centered over the home tab, and any other value is
                // ignored.
                case 9: {
                    try {
                        if (signStatusInfo != null && signStatusInfo.signStatus != null) {
                            if (signStatusInfo.signStatus.equals("1")) {
                                goNextActivity(UserSignActivity.class);
                            } else {
                                if (signStatusInfo.signStatus.equals("2") || signStatusInfo.signStatus.equals("0")) {
                                    // 显示窗口
                                    signPopup.showAtLocation(homeTab, Gravity.CENTER, 0, 0);
                                }
                            }
                        }
                    } catch (Exception ex) {

                    }
                    break;
                }
                // Builds the four-page adapter and opens currentTab. For example, the default -2
                // is clamped by ViewPager to page 0, while lastTab is set to -2.
                case 22:
                    try {
                        pagerAdapter = new TabPagerAdapter(getApplicationContext(), getSupportFragmentManager());
                        viewPager.setAdapter(pagerAdapter);

                        viewPager.setCurrentItem(currentTab);
                        // Set after the first page is chosen, so later swipes keep every page
                        // alive.
                        viewPager.setOffscreenPageLimit(pageLimit);
                        lastTab = currentTab;
                    } catch (Exception ex) {
                    }
                    break;
                // Runs after message 22 because of the posting order in onCreate, so resetTabs can
                // read viewPager.getCurrentItem.
                case 66:
                    try {
                        loadData();
                    } catch (Exception ex) {
                    }
                    break;
                // Arrives from the startup thread about three seconds after onCreate.
                case 55:
                    checkUpdate();
                    break;
                // Messages 103 and 104 differ only in status bar color. Both install the toolbar
                // as the action bar with an up button.
                case 103:
                    StatusBarUtil.setColor(NavActivity.this, getResources().getColor(R.color.base_bar), 0);
                    setSupportActionBar(toolbar);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                    break;
                case 104:
                    StatusBarUtil.setColor(NavActivity.this, getResources().getColor(R.color.white), 0);
                    setSupportActionBar(toolbar);
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    }
                    break;

            }
            super.handleMessage(msg);
        }
    };

    /**
     * Page order here fixes the page indices used everywhere else: 0 home, 1 forum, 2 messages, 3
     * me. This matches the cases in selectTab and the tab ids in onClick.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        Context context = null;

        public TabPagerAdapter(Context context, androidx.fragment.app.FragmentManager fm) {
            super(fm);
            this.context = context;
            // All four fragments are created up front and getItem returns these same instances.
            // FragmentPagerAdapter only calls getItem when it has no fragment for a position yet.
            fragments.add(new NewMainFragment());
            fragments.add(new ForumFragment());
            fragments.add(new MessageFragment());
            fragments.add(new NewsMeFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    private boolean initialized = false;


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 88: {
                try {
                    // Both permissions are checked again instead of reading grantResults. If
                    // either one is still missing, a toast asks the user to enable storage
                    // read/write permission in settings.
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        // A grant does nothing here; the user has to tap the download or close
                        // control again.
                        ToastUtil.show(getApplicationContext(), "请在设置中手动开启应用外置内存读写权限");

                    }
                } catch (Exception ex) {
                    System.out.println("NavActivity+onRequestPermissionsResult:" + ex.toString());
                }

                break;
            }
            default:
                break;
        }
        // Other request codes go to the superclass untouched, and so does 88 after the check
        // above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
