/*
 * Builder for one runtime permission request. with() binds the activity, requestCode and
 * permissions set what to ask, and request() either reports success directly or opens the system
 * dialog. The static onRequestPermissionsResult later turns the grant array into exactly one of
 * the three listener callbacks. The activity must implement BasePermissionListener, or the casts
 * throw ClassCastException.
 */
package cn.talletia.bbs.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions for an activity that implements BasePermissionListener:
 * {@code PermissionHelper.with(activity).requestCode(101).permissions(p).request()}, and the
 * activity's onRequestPermissionsResult passes its result to onRequestPermissionsResult.
 */
public class PermissionHelper {

    private final Activity activity;
    private int requestCode;
    /**
     * Empty by default, so calling request() without permissions() reports success at once.
     */
    private String[] permissions = new String[0];

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public PermissionHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionHelper permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Reports success at once when all are granted, else asks the system. */
    public void request() {
        // At the first permission not yet granted, the whole array is requested, including the
        // ones already granted, and the method returns.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        ((BasePermissionListener) activity).onBasicPermissionSuccess();
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        BasePermissionListener listener = (BasePermissionListener) activity;
        boolean rationale = false;
        // An empty result array, which the platform gives when a request is interrupted, counts as
        // denied. No rationale is checked in that case, so it ends in onBasicPermissionFailed.
        boolean denied = grantResults.length == 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied = true;
                // Rationale is checked for each denied permission, and one is enough. For example,
                // camera denied with a rationale plus storage denied for good gives
                // onBasicPermissionFailedNeedRational.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    rationale = true;
                }
            }
        }
        if (!denied) {
            listener.onBasicPermissionSuccess();
        } else if (rationale) {
            listener.onBasicPermissionFailedNeedRational();
        } else {
            listener.onBasicPermissionFailed();
        }
    }
}
