/*
 * Base FragmentActivity that, on creation, looks up the toolbar view and tints the status bar with
 * the base_bar color through StatusBarUtil. Subclasses can log custom analytics events through
 * StatService. They can also request a navigation bar color, which is applied only when the window
 * class exposes the vendor setter reached by reflection.
 */
package cn.talletia.bbs.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.Toolbar;

import cn.talletia.bbs.R;
import cn.talletia.bbs.utils.StatusBarUtil;

import com.baidu.mobstat.StatService;

import java.lang.reflect.Method;

/**
 * Activity基类
 */

public class BaseFragmentActivity extends FragmentActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    private void initUi() {
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.base_bar), 0);
    }

    /**
     * 百度自定义事件统计
     *
     * @param id    事件id
     * @param label 自定义属性值
     */
    protected void recordEvent(String id, String label) {
        // The application context is passed rather than the activity, so the analytics call holds
        // no reference to this screen.
        StatService.onEvent(getApplicationContext(), id, label);
    }


    public void setNavigationBarColor(int color) {
        try {
            Class barClass = getWindow().getClass();
            // getMethod finds only a public method taking a primitive int. On windows without it,
            // NoSuchMethodException is thrown and swallowed below, so the call does nothing.
            Method method = barClass.getMethod("setNavigationBarColorOfNubia", Integer.TYPE);
            method.invoke(getWindow(), color);
        } catch (Exception e) {

        }
    }
}
