/*
 * Abstract base for login screens. onCreate inflates the subclass layout from getLayoutId,
 * installs the toolbar as the action bar with an up arrow, registers with MainApplication, locks
 * portrait orientation and starts listening for the "exitLogin" broadcast. Sending that broadcast,
 * as closeLogin in NewBaseFragment does, finishes each live instance. The back key finishes with a
 * slide-out animation, and onDestroy unregisters the receiver and removes the activity from
 * MainApplication.
 */
package cn.talletia.bbs.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.utils.StatusBarUtil;

import java.lang.reflect.Method;

/**
 * Activity基类
 */

public abstract class BaseLoginActivity extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private Toast toast;
    private MainApplication app;

    private Dialog dialog = null;

    /**
     * Only what == 1 is handled, by showing a login-failure toast; any other code goes straight to
     * the default handling.
     */
    private Handler handler = new Handler() {

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showToast("登录失败，请重试！");
                    break;
            }
            super.handleMessage(msg);
        }
    };


    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run before initUi, because setupToolbar looks up R.id.toolbar in
        // the layout inflated here.
        setContentView(getLayoutId());
        initUi();
        app = (MainApplication) getApplication();
        // The activity is registered here and removed again in onDestroy; trimActivities is called
        // right after, so it already sees this activity.
        app.trackActivity(this);
        MainApplication.trimActivities();
        //设置屏幕切换方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        IntentFilter filter = new IntentFilter();
        filter.addAction("exitLogin");
        // The receiver is registered for the whole life of the activity, not only while resumed,
        // so an "exitLogin" broadcast still closes it in the background.
        registerReceiver(exitReceiver, filter);
    }

    private void initUi() {
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_bar_fa), 0);
        setSupportActionBar(toolbar);
        // Guarded because getSupportActionBar can return null, in which case the up arrow is
        // simply not enabled.
        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so leaving always plays the left-in/right-out transition instead
        // of the default one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void exitWithAnimation() {
        BaseLoginActivity.this.finish();
        // overridePendingTransition is called right after finish so the custom animation applies
        // to this closing transition.
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    protected void showToast(String content) {
        try {
            toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setNavigationBarColor(int color) {
        try {
            // Only API level 29 exactly uses the public Window method; every other level, higher
            // ones included, goes through the vendor setter by reflection, and failures are
            // printed instead of thrown.
            if (android.os.Build.VERSION.SDK_INT == 29) {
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


    /**
     * 关闭登录界面广播接收器，若有原因所致没有关闭可以给此发送广播
     */

    protected BroadcastReceiver exitReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The intent's content is ignored, so any broadcast with the registered action
            // finishes the activity.
            finish();

        }
    };

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Because removeActivity comes after it in the same try, such an exception
        // would also skip the removal.
        try {
            toast = null;
            unregisterReceiver(exitReceiver);
            MainApplication.removeActivity(this);
        } catch (Exception e) {

        }
    }
}
