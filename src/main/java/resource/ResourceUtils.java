package resource;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.norberex.basecore.constants.BaseApplication;

/**
 * 资源获取工具类
 * <p>
 * Reads strings, colors, drawables and dimensions through the application context. Dimension
 * getters return whole pixels.
 */
public class ResourceUtils {

    public static Application getApp() {
        return BaseApplication.getInstance();
    }

    public static Context getContext() {
        return getApp();
    }

    public static Context getAppContext() {
        return getApp();
    }

    public static String getString(int resId) {
        return getApp().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getApp().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getApp(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getApp(), resId);
    }

    /**
     * The dimension in pixels, truncated.
     */
    public static int getDimension(int resId) {
        return (int) getApp().getResources().getDimension(resId);
    }

    /**
     * The dimension in pixels, rounded as for a size.
     */
    public static int getDimensionPixelSize(int resId) {
        return getApp().getResources().getDimensionPixelSize(resId);
    }
}
