/*
 * Abstract base built on plain Activity. onCreate clears the decor view's status bar tint by
 * reflection, calls the initData hook, inflates the subclass layout, keeps the MainApplication
 * reference returned by getApp and locks portrait orientation. It also offers analytics events,
 * forward navigation with a slide animation, view lookup by type and short toasts. Resources are
 * pinned to a default configuration on every lookup.
 */
package cn.talletia.bbs.base;

import android.app.Activity;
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
import android.view.View;
import android.widget.Toast;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;

import com.baidu.mobstat.StatService;

import java.lang.reflect.Field;

public abstract class BaseWeActivity extends Activity implements View.OnClickListener {

    private Toast toast;
    private MainApplication app;

    private Dialog dialog = null;

    /**
     * Code 1 shows a failure toast and code 2 a success toast; other codes go to the default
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
                    showToast("登录成功！");
                    break;
            }
            super.handleMessage(msg);
        }
    };


    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }
        // initData runs before setContentView, so an override cannot reach any view: findViewById
        // still returns null at that point.
        initData();
        setContentView(getLayoutId());
        // getApp returns null until this line has run, including while initData is executing.
        app = (MainApplication) getApplication();
        //设置屏幕切换方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void initData() {

    }

    /**
     * 解决系统使用超大或超小字体导致界面布局出错问题
     */

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        // updateConfiguration changes the shared Resources object, so the default font scale also
        // holds for anything else using it.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public MainApplication getApp() {
        return app;
    }


    /**
     * 百度自定义事件统计
     *
     * @param id 事件id
     */
    protected void recordEvent(String id) {
        // The event is always logged with an empty label.
        StatService.onEvent(getApplicationContext(), id, "");

    }

    protected void startActivityWithAnimation(Class<?> cls) {
        Intent intent = new Intent(BaseWeActivity.this, cls);
        BaseWeActivity.this.startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * 按类型查找控件
     */

    protected <T>T findViewOf(Class<T> clazz, int resId){
        // Class.cast returns null when no view has this id. It throws ClassCastException when the
        // view found is not of type T, for example when a TextView is requested for a ProgressBar
        // id.
        return clazz.cast(findViewById(resId));
    }

    protected void showToast(String content) {
        try {
            // Each call creates a new toast. Failures, such as a call from a thread without a
            // Looper, are swallowed.
            toast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        toast = null;
        // This removes the activity from MainApplication when it is destroyed.
        MainApplication.removeActivity(this);
    }


}
