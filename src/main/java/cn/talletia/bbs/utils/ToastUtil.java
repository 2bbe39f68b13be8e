package cn.talletia.bbs.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts with the application context.
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A duration above 2000 ms shows the long toast, any other the short one.
     */
    public static void show(Context context, String message, int duration) {
        Toast.makeText(context.getApplicationContext(), message,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
