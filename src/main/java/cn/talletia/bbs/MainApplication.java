/*
 * Holds process-wide state for the app: a static list of live activities, the application context,
 * and a factory for HTTP clients. onCreate sets the WebView data-directory suffix, stores the
 * application context, queues a message that installs a Picasso singleton, and fetches the
 * ActivityManager used by the memory checks. BaseActivity and BaseActivityNav call trackActivity
 * and trimActivities in onCreate and removeActivity in onDestroy, so the list follows open screens
 * in creation order. exitApp finishes every listed activity and then ends the process. The memory
 * checks convert the runtime heap size to MiB, compare it against fixed thresholds and request
 * garbage collection when a threshold is exceeded.
 */
package cn.talletia.bbs;

import okhttp3.OkHttpClient;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import androidx.annotation.RequiresApi;
import android.webkit.WebView;

import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainApplication extends Application {

    /**
     * Shared by all activities and kept in insertion order, which trimActivities relies on when it
     * picks index 3. An entry stays until removeActivity or trimActivities drops it.
     */
    private static List<Activity> activities = new LinkedList<Activity>();
    private static ActivityManager activityManager;
    private static ActivityManager.MemoryInfo memoryInfo;
    public static OkHttpClient okHttpClient;
    public static Context context;
    /**
     * The message is queued rather than handled inline, so it runs after onCreate has returned and
     * context is already set, which Picasso.Builder needs.
     */
    @SuppressLint("HandlerLeak")
    private static Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3: // 重置 VmPolicy，并初始化 Picasso 单例
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    builder.detectFileUriExposure();
                    try {
                        Picasso pl = new Picasso.Builder(context).build();
                        // setSingletonInstance throws if a singleton was already installed; the
                        // empty catch swallows that and any builder failure.
                        Picasso.setSingletonInstance(pl);
                    } catch (Exception e) {
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void onCreate() {
        super.onCreate();
        initWebViewSuffix();
        context = this.getApplicationContext();
        handler.sendEmptyMessage(3);
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        memoryInfo = new ActivityManager.MemoryInfo();
    }

    /**
     * Android P 及以上，为 WebView 数据目录设置以进程名为后缀。
     */
    @SuppressLint("ObsoleteSdkInt")
    private void initWebViewSuffix() {
        // setDataDirectorySuffix has to be called before any WebView is created in the process,
        // which is why onCreate calls this first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = getProcessName();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppKey() {
        return "YOUR_APP_KEY";
    }

    /**
     * Builds a new client on every call with 50 s connect and read timeouts, and also stores it in
     * okHttpClient, so the field holds whichever client was built last.
     */
    public static OkHttpClient getHttpClient() {
        okHttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(50000, TimeUnit.MILLISECONDS)
                .readTimeout(50000, TimeUnit.MILLISECONDS)
                .build();
        return okHttpClient;
    }

    public void trackActivity(Activity activity) {
        try {
            activities.add(activity);
            System.gc();
            System.runFinalization();
            activityManager.getMemoryInfo(memoryInfo);
            // totalMemory is the heap the runtime currently has reserved, in bytes. Dividing by
            // 1024*1024 gives MiB, e.g. 94371840 bytes is 90.0 MiB, which is not above 90, so the
            // second collection is skipped.
            float totalMemory = (float) (Runtime.getRuntime()
                    .totalMemory() * 1.0 / (1024 * 1024));
            if (totalMemory > 90) {
                System.gc();
                System.runFinalization();
            }
        } catch (Exception e) {
        }
    }

    public static void placeholder() {
    }


    /**
     * 退出整个应用程序时调用此方法
     */
    public static void exitApp() {

        // finish only requests closing; each activity's onDestroy later takes itself out of the
        // list through removeActivity.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The 500 ms delay lets the finish requests be processed before System.exit ends the
        // process. If the sleep is interrupted, the trace is printed and the process is not
        // exited.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(500);
                    System.exit(0);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void trimActivities() {
        try {
            activityManager.getMemoryInfo(memoryInfo);
            float totalMemory = (float) (Runtime.getRuntime()
                    .totalMemory() * 1.0 / (1024 * 1024));
            if (totalMemory > 100) {
                System.gc();
                System.runFinalization();
            }
            // With seven tracked activities (indices 0 to 6), the one at index 3, the fourth
            // oldest, is finished and dropped, leaving the three oldest and the three newest. This
            // runs after each trackActivity, so the list usually shrinks by one at a time.
            if (activities.size() > 6) {
                activities.get(3).finish();
                activities.remove(3);
                System.gc();
                System.runFinalization();
            }
        } catch (Exception e) {
        }
    }

    /**
     * remove(Object) drops the first equal entry and leaves the list unchanged if the activity is
     * absent, for example after trimActivities already removed it.
     */
    public static void removeActivity(Activity activity) {
        try {
            if (activities.size() > 0) {
                activities.remove(activity);
                System.gc();
                System.runFinalization();
            }
        } catch (Exception e) {
        }
    }

}
