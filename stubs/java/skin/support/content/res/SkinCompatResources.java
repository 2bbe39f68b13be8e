package skin.support.content.res;

import android.app.AppGlobals;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/*
 * Stand-in for the skin-support library (not served): resource lookups that follow the current
 * skin. The app has one skin, its own resources, so every lookup goes to ContextCompat. The
 * instance methods use the context given to init, or the application.
 */
public class SkinCompatResources {
    private static volatile SkinCompatResources instance;

    private final Context context;

    private SkinCompatResources(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        instance = new SkinCompatResources(context.getApplicationContext());
    }

    public static SkinCompatResources getInstance() {
        if (instance == null) {
            synchronized (SkinCompatResources.class) {
                if (instance == null) {
                    instance = new SkinCompatResources(AppGlobals.getInitialApplication());
                }
            }
        }
        return instance;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
