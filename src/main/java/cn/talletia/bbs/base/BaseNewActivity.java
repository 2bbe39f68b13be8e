/*
 * Abstract base activity that inflates the subclass layout and, on Android 7.0 and later, clears
 * the decor view's semi-transparent status bar tint through reflection. It then registers itself
 * with MainApplication and locks portrait orientation. onDestroy removes it from MainApplication
 * again, and onClick is an empty default, so only subclasses that handle clicks need to override
 * it.
 */
package cn.talletia.bbs.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import cn.talletia.bbs.MainApplication;

import java.lang.reflect.Field;

/**
 * Activity基类
 */

public abstract class BaseNewActivity extends AppCompatActivity implements View.OnClickListener {

    private Toast toast;
    private MainApplication app;


    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // This reflects on a private DecorView field. If the class or the field is absent
                // on a device, the exception is swallowed and the system tint stays.
                Class<?> decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                field.setAccessible(true);
                field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
            } catch (Exception e) {
            }
        }
        app = (MainApplication) getApplication();
        app.trackActivity(this);
        MainApplication.trimActivities();
        //设置屏幕切换方向为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        toast = null;
        MainApplication.removeActivity(this);
    }

    @Override
    public void onClick(View view) {

    }
}
