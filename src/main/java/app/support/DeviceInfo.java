/*
 * Collects device, app and network facts into request values. buildDeviceParams gathers the SIM
 * operator, OS build strings, device name, screen size, language, app version, network type and a
 * root check into one map, together with a token built from the same timestamp it sends. Hidden
 * system properties are read through reflection on android.os.SystemProperties. Most readers catch
 * exceptions and fall back to empty strings, defaults or an empty list, so callers get partial
 * data rather than an error.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;

import com.blankj.utilcode.util.AppUtils;
import com.dorlenia.basebean.req.ReqAppUpdate;
import com.dorlenia.common.R;
import com.norberex.basecore.util.DeviceUtils2;
import com.norberex.basecore.util.NetworkUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.ResourceUtils;
import app.token.TokenGenerator;

/**
 * Description : 主要用于获取设备信息相关类
 */
public class DeviceInfo {

    /**
     * 获取系统字段
     */
    public static String getSystemProperty(String key, String defaultValue) {
        // Any failure of the reflective call, including a missing class or method, leaves the
        // given default, which is then returned.
        String value = defaultValue;
        try {
            value = (String) invokeStaticMethodByName("android.os.SystemProperties", "get", key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Parameter types are taken from the runtime classes of args, so only a public method whose
     * declared types exactly equal those classes is found: a boxed Integer does not match an int
     * parameter, and a null argument throws NullPointerException. Null or empty args look up the
     * no-argument method.
     */
    public static Object invokeStaticMethod(Class<?> clz, String methodName, Object... args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Method method = null;
        if (args != null && args.length > 0) {
            Class[] classes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                classes[i] = args[i].getClass();
            }
            method = clz.getMethod(methodName, classes);
        } else {
            method = clz.getMethod(methodName);
        }
        // The receiver is null because the method is invoked as static.
        return method.invoke(null, args);
    }

    public static Object invokeStaticMethodByName(String className, String methodName, Object... args) throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class<?> aClass = Class.forName(className);
        return invokeStaticMethod(aClass, methodName, args);
    }

    public static String getDisplaySize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int height = display.getHeight();
        int width = display.getWidth();
        // Height comes first, so a display 1080 wide and 2340 tall gives "2340*1080".
        return height + "*" + width;
    }

    public static Map<String, Object> buildDeviceParams(Activity activity) {
        Map<String, Object> map = new HashMap<>();
        // Entries are added one by one inside the try, so an exception part-way returns a map
        // holding only the entries put before it.
        try {
            String imsi = getSimOperator(activity);
            String imei = "";
            // The timestamp has millisecond precision in the default time zone. It is both sent
            // and passed to buildToken as its ssid argument, so the timestamp and token in one map
            // always belong together.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String timestamp = sdf.format(new Date());
            boolean root = isRooted();
            int isRoot = root ? 1 : 0;
            // An empty userId makes buildToken pass null as the user.
            String token = buildToken("", timestamp);
            // The imsi and imei keys are added only when their values are non-empty.
            if (!TextUtils.isEmpty(imsi)) {
                map.put("imsi", imsi);
            }
            if (!TextUtils.isEmpty(imei)) {
                map.put("imei", imei);
            }
            map.put("systemVersion", Build.VERSION.RELEASE);
            map.put("fotaVersion", Build.DISPLAY);
            map.put("device", getDeviceName());
            map.put("externalDevice", Build.MODEL);
            map.put("dpi", DeviceInfo.getDisplaySize(activity));
            map.put("clientLocale", getLanguageCode(activity));
            map.put("version", DeviceUtils2.getAppVersionName());
            map.put("versioncode", DeviceUtils2.getAppVersionCode());
            map.put("timestamp", timestamp);
            map.put("token", token);
            map.put("networkType", getNetworkTypeName(activity));
            map.put("isRoot", isRoot);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String getSimOperator(Activity activity) {
        String imsi;
        TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telManager.getSimState();
        // Without a ready SIM the operator is not read at all and "" is returned; with a ready
        // SIM, a null or empty operator also becomes "".
        if (simState != TelephonyManager.SIM_STATE_READY) {
            return "";
        }
        if (TextUtils.isEmpty(telManager.getSimOperator())) {
            imsi = "";
        } else {
            imsi = telManager.getSimOperator();
        }
        return imsi;
    }

    public static String getDeviceName() {
        String system_model = "";
        try {
            system_model = DeviceInfo.getSystemProperty("ro.product.name", "").trim();
        } catch (Exception e) {

        }
        // Order of preference: the trimmed ro.product.name property, then Build.MODEL, then the
        // literal "android".
        if (!TextUtils.isEmpty(system_model)) {
            return system_model;
        }
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model))
            return model;

        return "android";
    }

    /**
     * @param activity:
     * @return: java.lang.String
     * @description: 获取 “中文”/“英文”语言版本
     */
    public static String getLanguageCode(Activity activity) {
        String currentLocal;
        try {
            String code = activity.getResources().getConfiguration().locale.getLanguage();
            // Any language code ending in "zh" maps to "zh" and everything else to "en"; if
            // reading the locale throws, "zh" is the fallback.
            currentLocal = code.endsWith("zh") ? "zh" : "en";
        } catch (Exception e) {
            e.printStackTrace();
            currentLocal = "zh";
        }
        return currentLocal;
    }

    public static String getNetworkTypeName(Activity activity) {
        // Network type 0 gives an empty string, 1 gives "WIFI", and any other value gives
        // "MobleNet"; the type may be queried twice.
        if (NetworkUtils.getNetworkType(activity) == 0) {
            return "";
        }
        if (NetworkUtils.getNetworkType(activity) == 1) {
            return "WIFI";
        }
        return "MobleNet";
    }

    public static List<ReqAppUpdate> buildAppUpdateRequests(Activity activity) {
        // Always returns a list: one filled request normally, or an empty list if any step throws.
        try {
            List<ReqAppUpdate> list = new ArrayList<>();
            ReqAppUpdate appUpdate = new ReqAppUpdate();
            appUpdate.setAppName(AppUtils.getAppName());
            appUpdate.setPkgName(AppUtils.getAppPackageName());
            appUpdate.setVersion(DeviceUtils2.getAppVersionName());
            appUpdate.setVersionCode(DeviceUtils2.getAppVersionCode());
            // The country comes from the system language's locale, not from the SIM.
            appUpdate.setCountry(com.blankj.utilcode.util.LanguageUtils.getSystemLanguage().getCountry());
            appUpdate.setOperator(getOperatorName(activity));
            appUpdate.setDevice(getDeviceName());
            appUpdate.setAliveUpdateChannel("default");
            appUpdate.setExtraAttributes("");
            list.add(appUpdate);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static String getOperatorName(Activity activity) {
        TelephonyManager telManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator code is read before the SIM check, but an unready SIM still returns ""
        // before the code is used.
        String mSimOperator = telManager.getSimOperator();
        int simState = telManager.getSimState();
        if (simState != TelephonyManager.SIM_STATE_READY) {
            return "";
        }
        // Codes outside the fixed sets below keep the literal "OHTER"; each set maps to one string
        // resource.
        String carrierName = "OHTER";
        if (TextUtils.equals("46001", mSimOperator) ||
                TextUtils.equals("46006", mSimOperator) ||
                TextUtils.equals("46009", mSimOperator)
        )
            carrierName = ResourceUtils.getString(R.string.china_unicom);
        else if (TextUtils.equals("46000", mSimOperator) ||
                TextUtils.equals("46002", mSimOperator) ||
                TextUtils.equals("46004", mSimOperator) ||
                TextUtils.equals("46007", mSimOperator)
        )
            carrierName = ResourceUtils.getString(R.string.china_mobile);
        else if (TextUtils.equals("46003", mSimOperator) ||
                TextUtils.equals("46005", mSimOperator) ||
                TextUtils.equals("46011", mSimOperator)
        )
            carrierName = ResourceUtils.getString(R.string.china_telecom);
        else if (TextUtils.equals("46020", mSimOperator))
            carrierName = ResourceUtils.getString(R.string.china_railcom);
        return carrierName;
    }

    public static String buildToken(String userId, String ssid) {
        String token = "";
        // A null or empty userId is replaced by null; the device name, app version name, version
        // code as text and ssid are passed in that order.
        if (TextUtils.isEmpty(userId)) {
            token = TokenGenerator.generateToken(DeviceInfo.getDeviceName(),
                    null, DeviceUtils2.getAppVersionName(), String.valueOf(DeviceUtils2.getAppVersionCode()), ssid);
        } else {
            token = TokenGenerator.generateToken(DeviceInfo.getDeviceName(),
                    userId, DeviceUtils2.getAppVersionName(), String.valueOf(DeviceUtils2.getAppVersionCode()), ssid);
        }
        return token;
    }

    /**
     * 是否存在Root环境
     */
    public static boolean isRooted() {
        // Looks for a file named su in each of these eleven directories. Every path is checked
        // even after a hit, and any one existing file makes the result true.
        String[] pathArr = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/system/sbin/", "/usr/bin/", "/vendor/bin/"};
        boolean result = false;
        for (String path : pathArr) {
            String filePath = path + "su";
            if (new File(filePath).exists()) {
                result = true;
            }
        }
        return result;
    }
}
