/*
 * Base activity for the forum screens. Its onCreate inflates the subclass layout, makes the status
 * bar transparent, sets up the toolbar, registers the activity with the application, locks
 * portrait orientation, creates the auth helper and queues a night-mode message. Subclasses then
 * call initTitleBar, initNoDataView or showNoData, and initProgressBar before using the matching
 * visibility toggles. requestUrl and requestUrlWithPath build unexecuted POST calls on the shared
 * HTTP client. messageHandler reacts to login results and restyles the title bar for night mode.
 */
package cn.talletia.bbs.base;

import android.app.Dialog;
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Call;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.utils.AppUtil;
import cn.talletia.bbs.utils.NightModeUtils;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.ToastUtil;
import cn.talletia.bbs.wxapi.WXMEntryActivity;

import com.baidu.mobstat.StatService;
import com.talletia.account.ZTEAuthUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Note:论坛Activity基类
 */
public abstract class BaseActivity2 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned only by initProgressBar, so setProgressVisible needs that call first or it
     * dereferences null.
     */
    private ProgressBar loadProgress;
    /**
     * Assigned by initNoDataView, showNoData or showNoDataWithoutReload; setNoDataVisible needs
     * one of them first.
     */
    private RelativeLayout noDataLayout;
    private TextView noDataText;
    /**
     * The last toast made by showToast; the reference is dropped in onDestroy.
     */
    private Toast toast;
    private MainApplication app;
    private final int flagCode = 16;
    private final int defaultValue = 0;
    private boolean pendingFlag;
    private Dialog dialog = null;
    private TextView titleText;
    private ImageView backButton;
    private Toolbar toolbar;

    private boolean isLoading = false;
    /**
     * Created in onCreate with the application key; onActivityResult forwards every result to it.
     */
    private ZTEAuthUtil authUtil;

    /**
     * Inflated first in onCreate, before any findViewById, so initToolbar can find the toolbar in
     * the subclass layout.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // On API 24 and up, reflection writes transparent into the DecorView semi-transparent
        // status bar field; any failure is swallowed and the device keeps its default.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }
        // Must follow setContentView because it looks up R.id.toolbar in the inflated layout.
        initToolbar();
        app = (MainApplication) getApplication();
        // Registers this activity with the application; onDestroy undoes it with removeActivity.
        app.trackActivity(this);
        MainApplication.trimActivities();
        //强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Android 10 only: clears translucency, draws the layout under a transparent status bar
        // with dark icons; other versions from 21 use the translucent flag instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            Window window = getWindow();
            //修改状态栏
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);   //清除透明状态栏
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                            .SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); //状态栏叠加在布局上面，状态栏文字为深色
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);  //自己填充状态栏，设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager
                    .LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        authUtil = new ZTEAuthUtil(MainApplication.getAppKey(), this);
        // Queued rather than handled now, so it runs after the subclass onCreate returns, by which
        // time initTitleBar may have set backButton and titleText.
        messageHandler.sendEmptyMessage(WHAT_NIGHT_MODE);

    }

    /**
     * Each call writes a fresh default Configuration into the resources, so the system font scale
     * never enlarges or shrinks text; this repeats on every resource access.
     */
    @Override
    public Resources getResources() {
        //禁止系统字体变小、变大
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_bar_fa), 0);
        //设置toolbar
        setSupportActionBar(toolbar);
        // The action bar can be null, so the up button is enabled only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * The layout must contain the title ids, or the click listener call throws; in night mode the
     * title text is recolored.
     */
    protected void initTitleBar(String title) {
        backButton = (ImageView) findViewById(R.id.title_iv_back);
        titleText = (TextView) findViewById(R.id.title_tv_center);
        backButton.setOnClickListener(this);
        titleText.setText(title);
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//如果开启了夜间模式
            NightModeUtils.setText1Color(getApplicationContext(), titleText, 2);
        }
    }

    protected void recordEvent(String event, String label) {
        StatService.onEvent(getApplicationContext(), event, label);
    }

    protected void initNoDataView() {
        noDataLayout = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        noDataText = (TextView) findViewById(R.id.common_tv_nodata);
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//如果开启了夜间模式
            NightModeUtils.setText1Color(getApplicationContext(), noDataText, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), noDataLayout, 2);
        }
        TextView btnRefresh = (TextView) findViewById(R.id.common_reload);
        btnRefresh.setOnClickListener(this);
    }

    /**
     * Looks the views up again, so it also works without initNoDataView; reload clicks go to this
     * activity's onClick, which subclasses implement.
     */
    protected void showNoData(String msg) {
        noDataLayout = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        noDataText = (TextView) findViewById(R.id.common_tv_nodata);
        TextView btnRefresh = (TextView) findViewById(R.id.common_reload);
        noDataText.setText(msg);
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//如果开启了夜间模式
            NightModeUtils.setText1Color(getApplicationContext(), noDataText, 2);
            NightModeUtils.setBackGroundColor(getApplicationContext(), noDataLayout, 2);
        }
        btnRefresh.setOnClickListener(this);
    }

    /**
     * 隐藏 重新加载按钮
     */
    protected void showNoDataWithoutReload(String msg) {
        // Hides the reload button; in night mode only the text is recolored, not the background.
        noDataLayout = (RelativeLayout) findViewById(R.id.common_rl_nodata);
        noDataText = (TextView) findViewById(R.id.common_tv_nodata);
        TextView btnRefresh = (TextView) findViewById(R.id.common_reload);
        btnRefresh.setVisibility(View.GONE);
        noDataText.setText(msg);
        if (AppUtil.getIsnotifynew(getApplicationContext())) {//如果开启了夜间模式
            NightModeUtils.setText1Color(getApplicationContext(), noDataText, 2);
        }
        btnRefresh.setOnClickListener(this);
    }

    protected void setNoDataVisible(boolean isShow) {
        if (isShow) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    protected void initProgressBar() {
        loadProgress = (ProgressBar) findViewById(R.id.load_pb);
    }

    protected void setProgressVisible(boolean isShow) {
        if (isShow) {
            loadProgress.setVisibility(View.VISIBLE);
        } else {
            loadProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Forward transition slides in from the right; finishWithAnim plays the reverse pair.
     */
    protected void startPage(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    protected void startIntent(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so finishWithAnim's reverse animation replaces the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAnim();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void finishWithAnim() {
        finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
        System.gc();
    }

    /**
     * Returns a call that has not been run; the caller must enqueue or execute it.
     */
    protected Call requestUrl(RequestBody requestBody) {
        Request request =
                new Request.Builder().url("https://bbs.example/webapp.php").post(requestBody).build();
        return MainApplication.getHttpClient().newCall(request);
    }

    /**
     * extraUrl is appended as-is with no encoding: "?a=1" yields the endpoint followed by "?a=1".
     */
    protected Call requestUrlWithPath(RequestBody requestBody, String extraUrl) {
        Request request =
                new Request.Builder().url("https://bbs.example/webapp.php" + extraUrl).post(requestBody).build();
        return MainApplication.getHttpClient().newCall(request);
    }

    /**
     * Class.cast throws ClassCastException for a view of another type and passes null through when
     * the id is absent.
     */
    protected <T> T findViewOf(Class<T> clazz, int viewId) {
        return clazz.cast(findViewById(viewId));
    }

    /**
     * Uses the application context; any exception from building or showing the toast is swallowed.
     */
    protected void showToast(String msg) {
        try {
            toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {

        }
    }

    /**
     * Shows the id itself as text, so 5 displays "5"; no string resource is looked up.
     */
    protected void showMessage(int id) {
        try {
            ToastUtil.show(this, id + "", 1000);
        } catch (Exception e) {

        }
    }

    /**
     * Token and uid come from shared preferences and are empty strings when never stored.
     */
    protected String getToken() {
        return SpUtil.getString(this, "zte_token", "");
    }

    protected String getUid() {
        return SpUtil.getString(this, "zte_uid", "");
    }

    protected String getOtherUid() {
        return SpUtil.getString(this, "other_uid", "");
    }

    protected void setOtherUid(String uid) {
        SpUtil.putString(this, "other_uid", uid);
    }


    /**
     * Starts the entry activity; a failure to start is printed rather than thrown.
     */
    protected void openWxEntry() {
        pendingFlag = pendingFlag;
        try {
            Intent intent = new Intent(this, WXMEntryActivity.class);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Lets the auth helper receive login results; its exceptions are swallowed.
            authUtil.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }

    /**
     * Broadcasts the action "refresh" with no extras to any receiver registered for it.
     */
    public void sendRefreshBroadcast() {
        Intent i = new Intent();
        i.setAction("refresh");
        sendBroadcast(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        toast = null;
        // Removes this activity from the application's tracking, matching trackActivity in
        // onCreate.
        MainApplication.removeActivity(this);
    }

    public void setDefaultNavBarColor(int color) {
        try {
            // Android 10 and up use the standard API; older versions look for a vendor method on
            // the window class by reflection, and NoSuchMethodException is caught and printed.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarColor(0xff2c2c2f);
            } else {
                Method method = getWindow().getClass().getMethod("setNavigationBarColorOfNubia", int.class);
                method.invoke(getWindow(), 0xff2c2c2f); //设置底部导航颜色
            }
        } catch (Exception e) {
            System.out.println("bar：：：:" + e.toString());
        }

    }

    public void setNavBarColor(int color) {
        try {
            // The standard API is used only on exactly Android 10; every other version, later ones
            // included, goes through the reflective vendor method.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q) {
                getWindow().setNavigationBarColor(color);
            } else {
                Method method = getWindow().getClass().getMethod("setNavigationBarColorOfNubia", int.class);
                method.invoke(getWindow(), color); //设置底部导航颜色
            }
        } catch (Exception e) {
            System.out.println("bar：：：:" + e.toString());
        }
    }

    /**
     * Kept apart from the login codes 1 and 2 handled by the same handler.
     */
    private static final int WHAT_NIGHT_MODE = 101;
    /**
     * Created in a field initializer on the main thread, so it is bound to the main looper and its
     * messages run on the UI thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 reports a failed login and code 2 a successful one.
                case 1:
                    showToast("登录失败，请重试！");
                    break;
                case 2:
                    showToast("登录成功！");
                    // A stored "Authentication" value of "-1" opens AuthenticationWebToolActivity
                    // with page_type "2"; a missing value reads as "" and opens nothing.
                    boolean notify = SpUtil.getString(getApplicationContext(), "Authentication", "").equals
                            ("-1");
                    if (notify) {
                        Intent i2 = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                        i2.putExtra("page_type", "2");
                        startActivity(i2);
                    }

                    break;
                case WHAT_NIGHT_MODE: //夜间模式
                    if (AppUtil.getIsnotifynew(getApplicationContext())) {//如果开启了夜间模式
                        // backButton is non-null only after initTitleBar, so screens without a
                        // title bar skip the restyling.
                        if (backButton != null) {
                            backButton.setImageResource(R.mipmap.nav_but_back_night_hig);
                            NightModeUtils.setBackGroundColor(getApplicationContext(), noDataLayout, 2);
                            NightModeUtils.setTitleBackGroundColor(getApplicationContext(), titleText, 2);
                        }
                    }
                default:
                    break;
            }
            // Every message, handled or not, is also passed to the base Handler.
            super.handleMessage(msg);
        }
    };
}
