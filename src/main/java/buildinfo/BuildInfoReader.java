package buildinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads a value that the build wrote into the manifest's application meta-data.
 */
public final class BuildInfoReader {

    private BuildInfoReader() {
    }

    /**
     * @return the value under key, or "" when there is none
     */
    public static String readValue(Context context, String key) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Object value = info.metaData == null ? null : info.metaData.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
