/*
 * Base activity for screens that host web content. onCreate clears the status bar mask, sets the
 * subclass layout, calls initView, locks the screen to portrait and creates the sign-in helper
 * that onActivityResult feeds. getVersion and showToast carry @JavascriptInterface, so page
 * scripts can call them once a subclass registers this activity as a JavaScript interface. If
 * handling a result throws, message 1 goes to handler, which shows a login-failed toast on the
 * main thread.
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
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;

import com.talletia.account.ZTEAuthUtil;

import java.lang.reflect.Field;

public abstract class BaseForumActivity extends AppCompatActivity implements View.OnClickListener {



    private Dialog dialog = null;

    private Toast toast;

    protected boolean enabled = true;

    public boolean flag = false;

    private ZTEAuthUtil zteSSOUtil;
    private MainApplication myApplication;

    /**
     * Only what=1 is handled; other codes pass to the default handling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    toast("登录失败，请重试！");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    protected abstract int getContentViewId();
    /**
     * Called right after setContentView, so the view lookups find the subclass layout.
     */
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 去掉Android 7.0及以上状态栏的半透明遮罩
        if (Build.VERSION.SDK_INT >= 24)
        {
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {

            }
        }
        setContentView(getContentViewId());
        initView();

        // Keeps the application reference; this class doesn't read it afterwards.
        myApplication=(MainApplication)this.getApplication();
        //强制竖直方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//切换竖屏
        zteSSOUtil = new ZTEAuthUtil(MainApplication.getAppKey(), this);
    }

//  解决安卓手机字体放大,APP字体大小和布局显示不正常
    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every lookup, so the system font scale doesn't
        // resize the layouts.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    /**
     * Back always goes to back() and is reported as handled. The local flag here is separate from
     * the public field of the same name.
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

    protected void back() {
        finish();
        //设置退出动画从左入，右出
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }
    protected void toast(String message) {
        try {
            toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
        }
    }


  /**
   * Clears the toast reference and removes this activity from the application's list.
   */
  @Override
    protected void onDestroy() {
        super.onDestroy();
        toast = null;
        MainApplication.removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the helper throws, the trace is printed and message 1 makes handler show the
        // login-failed toast.
        try {
            zteSSOUtil.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(1);
        }
    }


    //js回调接口
    @JavascriptInterface
    public String getVersion() {
        // Returns versionCode as a string, despite the variable's name; if the package lookup
        // throws, it returns null.
        String versionName = null;
        try {
            versionName = String.valueOf(this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }


    // js回调接口
    @JavascriptInterface
    public void showToast(String toast) {
        // Called from page scripts on the WebView's JavaScript bridge thread, not on the main
        // thread.
        toast(toast);

    }


}
