package com.norberex.basecore.constants;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.util.DataSaveUtils;
import com.norberex.thirdlibs.login.ThirdLoginUtil;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * 应用基类
 * <p>
 * Sets up the key-value store, the API base URL, the activity stack, ARouter and the third-party
 * log-ins. The base URL is the one saved under "key_preferences_base_url" (domain switch screen),
 * else {@link #DEFAULT_BASE_URL}.
 */
public class BaseApplication extends Application {

    /**
     * API host used when no domain has been chosen on the domain switch screen.
     */
    public static final String DEFAULT_BASE_URL = "https://api.community.example/";

    /**
     * The route tables arouter-compiler made for this build and for ARouter itself. On a phone
     * build ARouter's register plugin hands these to LogisticsCenter.register at init; this build
     * has no such plugin, so the start does it.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"};

    private static BaseApplication instance;

    private final AppActivityManager activityManager = new AppActivityManager();
    private String baseUrl;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        DataSaveUtils.init(this, "sp_default");
        String savedUrl = DataSaveUtils.getInstance().getString("key_preferences_base_url");
        baseUrl = TextUtils.isEmpty(savedUrl) ? DEFAULT_BASE_URL : savedUrl;
        registerActivityLifecycleCallbacks(activityManager);
        registerRoutes();
        ARouter.init(this);
        ThirdLoginUtil.initThirdLogin(this);
    }

    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                try {
                    Class.forName(table);
                } catch (ClassNotFoundException e) {
                    continue; // as the plugin, only the tables that this build made
                }
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables", e);
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Takes effect for requests made after the call (RetrofitManager rebuilds on change). Saving it
     * for the next start is up to the caller.
     *
     * @throws IllegalArgumentException when the value is no http(s) URL ending in "/", which
     *                                  Retrofit would refuse as base URL
     */
    public void setBaseUrl(String baseUrl) {
        List<String> segments = HttpUrl.get(baseUrl).pathSegments();
        if (!"".equals(segments.get(segments.size() - 1))) {
            throw new IllegalArgumentException("base URL must end in /: " + baseUrl);
        }
        this.baseUrl = baseUrl;
    }

    public AppActivityManager getActivityManager() {
        return activityManager;
    }

    public AppActivityManager getAppComponent() {
        return activityManager;
    }
}
