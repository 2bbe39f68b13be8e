/*
 * Stand-in for the phone that hosts the app: under Robolectric it starts the app's activities the way the system
 * would (each startActivity the app makes is carried out, and an activity that finishes is paused, stopped and
 * destroyed), lets the main thread run while the app's network work goes on, opens routes the way a link does, finds
 * and taps the views a user sees, and writes what a screen shows (PNG and a text dump of its views).
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norberex.basecore.constants.BaseApplication;
import com.norberex.basecore.util.DataSaveUtils;
import app.http2.RetrofitManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

public class Host {

    public final ForumServer server;
    public final Application app;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** Activities this host launched for another, with that one and the intent it started them with. */
    private final java.util.Map<Activity, Object[]> callers = new java.util.LinkedHashMap<>();

    /** Points the app at the server through its own base-URL setting, as the domain switch screen does. */
    public Host(ForumServer server) {
        this.server = server;
        this.app = RuntimeEnvironment.getApplication();
        freshProcess();
        if (app instanceof BaseApplication) {
            DataSaveUtils.getInstance().put("key_preferences_base_url", server.baseUrl());
            ((BaseApplication) app).setBaseUrl(server.baseUrl());
        }
        // UtilCode keeps the first Application too (toasts, foreground checks): the same for it.
        com.blankj.utilcode.util.Utils.init(app);
        // The app's own in-memory singletons start empty in a new process (the new app's; the old forum app has none):
        // the cache, and the network client with its headers (made again with the JVM's trust store of this run).
        if (app instanceof BaseApplication) {
            cache.CacheHelper.getInstance().clear();
            try {
                staticField(RetrofitManager.class, "instance").set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A phone runs each start of the app in a new process. Under Robolectric ARouter's process-wide state outlives
     * the Application of an earlier test (ARouter initialises once), so it is pointed at this run's Application:
     * its context and main-thread handler, and the providers and interceptors it made, which are made again.
     */
    private void freshProcess() {
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Class<?> logistics = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter");
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            // Only an app that starts ARouter (not the old forum app, cn.talletia.bbs.MainApplication) has one to reset.
            if (app instanceof BaseApplication) {
            staticField(router, "mContext").set(null, app);
            staticField(router, "mHandler").set(null, new android.os.Handler(Looper.getMainLooper()));
            staticField(logistics, "mContext").set(null, app);
            ((java.util.Map<?, ?>) staticField(warehouse, "providers").get(null)).clear();
            ((List<?>) staticField(warehouse, "interceptors").get(null)).clear();
            java.lang.reflect.Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
            }
            // So does the LocalBroadcastManager, with the receivers an earlier run registered: a new process has none.
            staticField(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance").set(null, null);
            // The MMKV stand-in keeps its values for the life of a process: a new process starts with none.
            for (Object store : ((java.util.Map<?, ?>) staticField(com.tencent.mmkv.MMKV.class, "INSTANCES").get(null)).values()) {
                ((java.util.Map<?, ?>) staticField(com.tencent.mmkv.MMKV.class, "values").get(store)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app as an earlier run left it: the user agreed to this version's privacy policy, saw the first-run steps, and the server's settings were stored. */
    public void returningUser() {
        String policy = server.state.table("app_info").all().get(0).get("privacyAgreement").getAsString();
        DataSaveUtils.getInstance().put("key_last_app_version", com.norberex.basecore.util.DeviceUtils2.getAppVersionName());
        DataSaveUtils.getInstance().put("key_last_app_policy", policy);
        DataSaveUtils.getInstance().put("key_app_policy_agreement", policy);
        DataSaveUtils.getInstance().put("key_home_recommend_user", true);
        // The settings that run's splash stored, which the app reads when this run's have not come (yet).
        DataSaveUtils.getInstance().putObject("key_preferences_sp_app_info", server.state.table("app_info").all().get(0));
    }

    /** The app as an earlier log-in of the user left it: the user's token and data stored, the token on every request. */
    public State.User logIn(State.User user) {
        String token = server.state.logIn(user);
        DataSaveUtils.getInstance().put("is_login", 1);
        DataSaveUtils.getInstance().put("accesstoken", token);
        // The account's token, as the log-in answer gives it (the avatar upload sends it).
        DataSaveUtils.getInstance().put("org_token", "org-" + token);
        DataSaveUtils.getInstance().put("user_uid", String.valueOf(user.id));
        DataSaveUtils.getInstance().put("user_nike_name", user.name());
        RetrofitManager.getInstance().addHeader("accesstoken", token);
        return user;
    }

    /** The same for the user with the phone number. */
    public State.User logIn(String phone) {
        return logIn(server.state.userByPhone(phone));
    }

    private static java.lang.reflect.Field staticField(Class<?> type, String name) throws NoSuchFieldException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Starts the manifest's LAUNCHER activity. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no LAUNCHER activity in the manifest");
        }
        return launch(main.setClassName(app, found.get(0).activityInfo.name));
    }

    /** Starts the LAUNCHER activity and runs until the screen of the type is in front; returns it. */
    public <T extends Activity> T launch(Class<T> type) {
        launch();
        return reached(type);
    }

    private <T extends Activity> T reached(Class<T> type) {
        T screen = waitFor(type, 20000);
        if (screen == null) {
            throw new AssertionError(type.getSimpleName() + " did not open");
        }
        return screen;
    }

    public Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the activities this host started (their receivers and subscriptions go with them). */
    public void destroyAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = started.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** The activity in front: the last started that is not finishing. */
    public Activity front() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Lets the app run for the given time: main-thread work (its clock moves on as real time does, so delayed
     * work runs), started activities, network answers.
     */
    public void run(long millis) {
        until(() -> false, millis);
    }

    /**
     * Hands the result of each finished activity to the activity that started it, as the system does for
     * startActivityForResult (onActivityResult with the request code it used); a start without a result gets none.
     */
    private void deliverResults() {
        for (java.util.Iterator<java.util.Map.Entry<Activity, Object[]>> it = callers.entrySet().iterator(); it.hasNext(); ) {
            java.util.Map.Entry<Activity, Object[]> entry = it.next();
            if (!entry.getKey().isFinishing()) {
                continue;
            }
            it.remove();
            Activity caller = (Activity) entry.getValue()[0];
            try {
                shadowOf(caller).receiveResult((Intent) entry.getValue()[1], shadowOf(entry.getKey()).getResultCode(),
                        shadowOf(entry.getKey()).getResultIntent());
            } catch (RuntimeException notForResult) {
                // started with startActivity: no result to hand back
            }
        }
    }

    /** Carries each activity that finished through pause, stop and destroy, as the system does once it has closed it. */
    private void closeFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** Runs the app until the condition holds; false when the time ran out first. */
    public boolean until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // Another app's screen (the installer, WeChat ...) is left to the test, which answers as that app does.
                if (app.getPackageName().equals(next.getComponent().getPackageName())) {
                    Activity caller = front();
                    Activity launched = launch(next);
                    if (caller != null) {
                        callers.put(launched, new Object[]{caller, next});
                    }
                }
                continue;
            }
            deliverResults();
            closeFinished();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The last activity of the type this host started (it may have finished since), or null. */
    public <T extends Activity> T last(Class<T> type) {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (type.isInstance(started.get(i).get())) {
                return type.cast(started.get(i).get());
            }
        }
        return null;
    }

    /** Runs until an activity of the type is in front; returns it, or null when the time ran out. */
    public <T extends Activity> T waitFor(Class<T> type, long millis) {
        return until(() -> type.isInstance(front()), millis) ? type.cast(front()) : null;
    }

    /**
     * Opens a route through the app's own ARouter navigation, from the activity in front, as a link does; a query
     * ("/home/DynamicDetailActivity?key_content_id=4") fills the screen's @Autowired fields, as a link's does, and
     * so do string extras (key, value, ...).
     */
    public void open(String route, String... extras) {
        open(link(route, extras));
    }

    /** Opens the link from the activity in front (from the app when none is). */
    public void open(Postcard link) {
        Activity from = front();
        link.navigation(from != null ? from : app);
    }

    /** Opens the route as open(route, extras) does and runs until the screen of the type is in front; returns it. */
    public <T extends Activity> T open(Class<T> type, String route, String... extras) {
        return open(type, link(route, extras));
    }

    public <T extends Activity> T open(Class<T> type, Postcard link) {
        open(link);
        return reached(type);
    }

    private static Postcard link(String route, String... extras) {
        Postcard link = route.contains("?") ? ARouter.getInstance().build(android.net.Uri.parse(route))
                : ARouter.getInstance().build(route);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            link.withString(extras[i], extras[i + 1]);
        }
        return link;
    }

    /** Shows the fragment in an empty screen, as the screen that holds it would; returns the screen. */
    public AppCompatActivity show(Fragment fragment) {
        AppCompatActivity screen = (AppCompatActivity) launch(new Intent().setClassName(app, AppCompatActivity.class.getName()));
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return screen;
    }

    /** Shows the fragment a route makes (string extras as for open) in an empty screen; returns the fragment. */
    public Fragment show(String route, String... extras) {
        Fragment fragment = (Fragment) link(route, extras).navigation(app);
        show(fragment);
        return fragment;
    }

    /** The texts the activity in front shows (none when there is none). */
    public List<String> texts() {
        return front() == null ? new ArrayList<>() : texts(front().getWindow().getDecorView());
    }

    /** Whether the activity in front shows exactly the text. */
    public boolean shows(String text) {
        return texts().contains(text);
    }

    /** The visible view showing exactly the text in a showing dialog (the newest first), else in the activity in front. */
    public TextView text(String text) {
        return (TextView) onScreen(textIs(text));
    }

    /** The first visible view that passes the test in a showing dialog (the newest first), else in the activity in front. */
    public View onScreen(Predicate<View> test) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), test) : null;
            if (found != null) {
                return found;
            }
        }
        return front() == null ? null : find(front().getWindow().getDecorView(), test);
    }

    /** Taps the view, which must be there, and lets the app run on a little. */
    public void click(View view) {
        if (view == null) {
            throw new AssertionError("no view to tap");
        }
        view.performClick();
        run(100);
    }

    /** The first visible view under the root (the root included) that passes the test, or null. */
    public static View find(View root, Predicate<View> test) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible view under the root that shows exactly the text, or null. */
    public static TextView withText(View root, String text) {
        return (TextView) find(root, textIs(text));
    }

    private static Predicate<View> textIs(String text) {
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    public static View rowOf(View view) {
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The text of the latest toast (the app's toasts show it in a view of their own), or null. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        List<String> shown = toast.getView() == null ? new ArrayList<>() : texts(toast.getView());
        return shown.isEmpty() ? ShadowToast.getTextOfLatestToast() : shown.get(0);
    }

    /** Writes target/screens/NAME.png and NAME.txt of the activity in front (and its showing dialogs). */
    public void capture(String name) throws IOException {
        // The activity in front may just have finished (a splash that moved on): start what it started.
        until(() -> front() != null, 5000);
        Activity activity = front();
        File dir = new File("target/screens");
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        // Every showing dialog made on this activity (or on no activity), once each, in the order they were shown.
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Activity owner = activityOf(dialog.getContext());
            if (dialog.isShowing() && (owner == activity || owner == null) && !dialogs.contains(dialog)) {
                dialogs.add(dialog);
            }
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : dialogs) {
            View top = dialog.getWindow().getDecorView();
            if (top.getWidth() > 0) {
                canvas.save();
                canvas.translate((width - top.getWidth()) / 2f, (height - top.getHeight()) / 2f);
                top.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.println(activity.getClass().getName());
            dump(root, "", out);
            for (Dialog dialog : dialogs) {
                out.println("dialog " + dialog.getClass().getName());
                dump(dialog.getWindow().getDecorView(), "", out);
            }
        }
    }

    /** The activity a context (a dialog's, a view's) belongs to, or null. */
    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The text of every visible view under the root, in drawing order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
