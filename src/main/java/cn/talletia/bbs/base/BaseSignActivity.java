/*
 * Abstract base for screens tied to a signed-in account. onCreate clears the decor view's status
 * bar tint, adds a red strip over the status bar, inflates the subclass layout, installs the
 * toolbar, registers with MainApplication, locks portrait and creates a ZTEAuthUtil with the
 * application key. Activity results are forwarded to that helper, while token and uid are read
 * from SpUtil under "zte_token" and "zte_uid". getResources is overridden so every resource lookup
 * uses a default configuration, keeping the font scale fixed.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.utils.StatusBarUtil;
import cn.talletia.bbs.wxapi.WXMEntryActivity;

import com.talletia.account.ZTEAuthUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Activity基类
 */

public abstract class BaseSignActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private Toast toast;
    private MainApplication app;
    private ZTEAuthUtil authUtil;
    private boolean loginFlag;
    private Dialog dialog = null;
    protected boolean requireLogin = true;

    /**
     * Code 1 shows a failure toast and code 2 a success toast; other codes are left to the default
     * handling.
     */
    private Handler handler = new Handler() {

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showToast("登录失败，请重试！");
                    break;
                case 2:
                    try {
                        showToast("登录成功！");
                    } catch (Exception e) {

                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This uses the same reflective DecorView tweak as the other base activities; a failure
        // leaves the system tint in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }
        // setStatusBarColor is given a color resource id, not an ARGB value, because it resolves
        // the id itself with getColor.
        setStatusBarColor(R.color.red_ee);
        setContentView(getLayoutId());
        // setupToolbar must come after setContentView, because it finds R.id.toolbar in the layout
        // inflated just above.
        setupToolbar();
        app = (MainApplication) getApplication();
        app.trackActivity(this);
        MainApplication.trimActivities();
        //设置屏幕切换方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 创建 ZTEAuthUtil 实例
        authUtil = new ZTEAuthUtil(MainApplication.getAppKey(), this);
    }

    /**
     * 解决系统使用超大或超小字体导致界面布局出错问题
     */

    @Override
    public Resources getResources() {
        // Every call, including the ones made inside this class, resets the shared Resources
        // object to a default Configuration. That forces fontScale back to 1.0, so a large system
        // font does not resize the text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_bar_fa), 0);

        setSupportActionBar(toolbar);
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    public void setStatusBarColor(int color) {
        // The status bar is made translucent so content draws under it, and the view added below
        // then fills that area with the given color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Android 4.4 以上版本，可以全局设置透明状态栏。
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // 创建一个要填充状态栏的矩形
            View statusBarView = new View(this);
            // 获取资源ID
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // 读取状态栏高度
            int statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            // 矩形（状态栏）的布局参数

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            // The strip's height comes from the system status_bar_height dimen. If getIdentifier
            // had returned 0, getDimensionPixelSize above would already have thrown
            // Resources.NotFoundException.
            statusBarView.setLayoutParams(params);
            // 矩形（状态栏）的背景色
            statusBarView.setBackgroundColor(this.getResources().getColor(color));
            // 在window的content中添加矩形（状态栏）
            ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
            // The view is appended to the decor view itself, so each call adds another strip on
            // top rather than replacing the previous one.
            rootView.addView(statusBarView);
        }
    }

    protected void startActivityWithAnimation(Class<?> cls) {
        Intent intent = new Intent(BaseSignActivity.this, cls);
        BaseSignActivity.this.startActivity(intent);
        // Right-in/left-out is the forward transition; exitWithAnimation plays the mirrored pair.
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so closing always uses the left-in/right-out animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void exitWithAnimation() {
        BaseSignActivity.this.finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    protected void showToast(String content) {
        try {
            toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {

        }
    }

    protected String getToken() {
        // An empty string is passed as the default for when no token has been stored.
        return SpUtil.getString(this, "zte_token", "");
    }

    protected String getUid() {
        return SpUtil.getString(this, "zte_uid", "");
    }



    /**
     * Opens WXMEntryActivity; if it cannot be started, the stack trace is printed and the caller
     * carries on.
     */
    protected void openWechatEntry() {
        loginFlag = loginFlag;
        try {
            startActivity(new Intent(this, WXMEntryActivity.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded after the superclass call so ZTEAuthUtil can finish a login it
        // started; exceptions from the helper are swallowed.
        try {
            // 登录授权回调注册
            authUtil.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {

        }
    }

    public void setNavigationBarColor(int color) {
        try {
            // On API 29 and later the public Window method is used. Otherwise the vendor method is
            // tried by reflection, and failures are printed.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                getWindow().setNavigationBarColor(color);
            } else {
                Class barClass = getWindow().getClass();
                Method method = barClass.getMethod("setNavigationBarColorOfNubia", Integer.TYPE);
                method.invoke(getWindow(), color);
            }
        } catch (Exception e) {
            System.out.println("bar：：：:" + e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        toast = null;
        // This balances the trackActivity call made in onCreate.
        MainApplication.removeActivity(this);
    }
}
