/*
 * Base for screens that need no toolbar setup. On create it clears the decor view's status bar
 * tint, inflates the subclass layout, registers with MainApplication's activity list, locks
 * portrait orientation and creates the auth helper. Activity results are forwarded to that helper,
 * and onDestroy unregisters the activity and releases the helper. Login outcome messages 1 and 2
 * are handled as in BaseActivity, with the success path wrapped in a try. The navigation colour
 * helpers set the system navigation bar colour through the platform call on API 29 and later, or
 * through a method looked up by name on the window's class.
 */
package cn.talletia.bbs.base;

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
import android.widget.Toast;

import cn.talletia.bbs.MainApplication;
import cn.talletia.bbs.R;
import cn.talletia.bbs.ui.activity.AuthenticationWebToolActivity;
import cn.talletia.bbs.utils.SpUtil;
import cn.talletia.bbs.wxapi.WXMEntryActivity;

import com.baidu.mobstat.StatService;
import com.talletia.account.ZTEAuthUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivityNav extends AppCompatActivity implements View.OnClickListener {
    private MainApplication application;
    //toast
    private Toast toast;
    private ZTEAuthUtil ssoUtil;
    /**
     * Message 2 shows success and, when the stored Authentication value is -1, opens the
     * authentication page with page_type 2; exceptions there are swallowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    toast("登录失败，请重试！");
                    break;
                case 2:
                    try {
                        toast("登录成功！");
                        if (SpUtil.getString(getApplicationContext(), "Authentication", "").equals("-1")) {
                            Intent intent = new Intent(getApplicationContext(), AuthenticationWebToolActivity.class);
                            intent.putExtra("page_type", "2");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    protected abstract int getContentViewId();

    /*--------------------------------------------------------生命周期------------------------------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike BaseActivity, the reflective tint change runs before setContentView; if the
        // hidden field is missing, nothing changes.
        if (Build.VERSION.SDK_INT >= 24) {
            Class decorViewClazz = null;
            try {
                decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }
        setContentView(getContentViewId());
        application = (MainApplication) this.getApplication();
        // trimActivities may finish an older tracked screen when more than six are tracked.
        application.trackActivity(this);
        MainApplication.trimActivities();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ssoUtil = new ZTEAuthUtil(MainApplication.getAppKey(), this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 百度数据统计
     */
    protected void stat(String com, String lei) {
        StatService.onEvent(getApplicationContext(), com, lei);
    }

    /**
     * 页面跳转方法
     */
    protected void goNextActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
    }

    /**
     * 按返回键操作并退出动画
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKey = false;
        // Back is consumed and handled by back(). Unlike BaseActivity.back, no garbage collection
        // is requested.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            isKey = true;
        } else {
            isKey = super.onKeyDown(keyCode, event);
        }
        return isKey;
    }

    /**
     * 按返回键操作
     */
    protected void back() {
        BaseActivityNav.this.finish();
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
    }

    protected void toast(String toast) {
        try {
            // Uses the activity as the context, where BaseActivity uses the application context;
            // exceptions are swallowed.
            this.toast = Toast.makeText(BaseActivityNav.this, toast, Toast.LENGTH_SHORT);
            this.toast.show();
        } catch (Exception e) {
        }
    }

    /**
     * 获取用户授权 后token
     */
    protected String getToken() {
        // Reads the same key as BaseActivity and returns "" when it is unset.
        return SpUtil.getString(this, "zte_token", "");
    }

    /**
     * 获取用户授权 后uid
     */
    protected String getUid() {
        return SpUtil.getString(this, "zte_uid", "");
    }

    /**
     * 跳转登录页面
     */
    protected void romLogin() {
        try {
            Intent wxIntent = new Intent(this, WXMEntryActivity.class);
            startActivity(wxIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result goes to the helper; any exception it throws is swallowed.
            ssoUtil.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
        }
    }

    /**
     * 设置系统导航栏颜色
     *
     * @param textcoer 导航栏颜色
     */
    public void setNavColor(int textcoer) {
        // API 29 and later use the platform call. Other versions look up
        // setNavigationBarColorOfNubia by name, and failures are printed and ignored.
        try {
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

    /**
     * Ignores textcoer and applies the constant 0xff2c2c2f, with the same version split as
     * setNavColor.
     */
    public void setDefaultNaviColor(int textcoer) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.toast = null;
        MainApplication.removeActivity(this);
        // Releases the helper created in onCreate, a step BaseActivity's onDestroy does not take.
        ssoUtil.release();
    }

}
