/*
 * Gathers device facts and derives an identifier from them. getDeviceId joins the Android ID, the
 * build serial and a UUID built from Build field lengths, hashes the text with SHA-1 and renders
 * it as uppercase hex. If nothing usable remains, it falls back to a random UUID. The reflection
 * helpers let getSystemProperty call SystemProperties.get, which getDisplayVersion uses on newer
 * releases.
 */
package com.norberex.basecore.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceUtils {

	/**
	 * Each byte is masked to 0..255 and padded to two digits, so -1 becomes FF and 10 becomes 0A.
	 */
	public static String toHex(byte[] data) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < data.length; i++) {
			String str = Integer.toHexString(data[i] & 0xFF);
			if (str.length() == 1) {
				builder.append("0");
			}
			builder.append(str);
		}
		return builder.toString().toUpperCase(Locale.CHINA);
	}

	// 获取手机系统属性
	public static String getSystemProperty(String key, String defValue) {
		String value = defValue;
		try {
			value = (String) invokeStaticByName("android.os.SystemProperties",
					"get", key, defValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	// 执行静态方法
	public static Object invokeStatic(Class<?> cls, String methodName,
			Object... arguments) throws NoSuchMethodException,
			IllegalAccessException, InvocationTargetException {
		// Parameter types come from the arguments' runtime classes. Only a method declared with
		// exactly those classes matches, and a null argument throws NullPointerException.
		if (arguments != null && arguments.length > 0) {
			Class<?>[] classes = new Class<?>[arguments.length];
			for (int i = 0; i < arguments.length; i++) {
				classes[i] = arguments[i].getClass();
			}
			Method method = cls.getMethod(methodName, classes);
			return method.invoke(null, arguments);
		}
		Method method = cls.getMethod(methodName);
		return method.invoke(null, arguments);
	}

	// 执行静态方法
	public static Object invokeStaticByName(String clsName, String methodName,
			Object... arguments) throws ClassNotFoundException,
			NoSuchMethodException, IllegalAccessException,
			InvocationTargetException {
		return invokeStatic(Class.forName(clsName), methodName, arguments);
	}

	// 获取android id
	public static String getAndroidId(Context context) {
		String androidId = "";
		try {
			androidId = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidId;
	}

	public static String getDeviceId(Context context) {
		StringBuilder devIdShort = new StringBuilder();
		String androidId = getAndroidId(context);
		String serial = getSerial();
		String buildUid = getBuildUuid().replace("-", "");

		if (androidId != null && androidId.length() > 0) {
			devIdShort.append(androidId).append("|");
		}
		if (serial != null && serial.length() > 0) {
			devIdShort.append(serial).append("|");
		}
		if (buildUid != null && buildUid.length() > 0) {
			devIdShort.append(buildUid);
		}

		// Parts "abc" and "unknown" plus a 32-digit build UUID give "abc|unknown|<uuid>". Its
		// 20-byte SHA-1 becomes 40 hex characters, while the random fallback differs on every
		// call.
		if (devIdShort.length() > 0) {
			try {
				String deviceId = toHex(sha1(devIdShort.toString()));
				// On failure sha1 returns a zero-length array, which toHex turns into a
				// zero-length string, so this check sends that case to the random UUID.
				if (deviceId != null && deviceId.length() > 0) {
					return deviceId;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 如果以上搜没有获取相关硬件信息，则直接生成一个随机的UUID
		return UUID.randomUUID().toString().replace("-", "");
	}

	// 获取设备的可识别码
	public static String getBuildUuid() {
			// Appends the last digit of each field's length to a fixed prefix; a 12-character
			// BOARD adds 2. A null field throws, is caught, and yields the empty result.
			try {
				String serial = Build.SERIAL;
				// 依次拼接各字段长度的个位数
				String s = "3883756" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
						Build.DEVICE.length() % 10 + Build.HARDWARE.length() % 10 +
						Build.ID.length() % 10 + Build.MODEL.length() % 10 +
						Build.PRODUCT.length() % 10 + serial.length() % 10;
				return new UUID(s.hashCode(), serial.hashCode()).toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
	}

	public static byte[] sha1(String data) {

		try {
			MessageDigest digest = MessageDigest.getInstance("SHA1");
			digest.reset();
			digest.update(data.getBytes("UTF-8"));
			return digest.digest();
		} catch (Exception e) {
			return "".getBytes();
		}
	}

	// 获取显示版本号
	public static String getDisplayVersion() {
		String displayVersion = "";
		// Above API 30 the vendor display id is read. A null result makes trim throw and lands in
		// the catch, and an empty one is replaced by Build.DISPLAY below.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
			try {
				displayVersion = DeviceUtils
						.getSystemProperty("ro.vendor.build.display.id", "")
						.trim();
			} catch (Exception e) {
				displayVersion = Build.DISPLAY;
			}
		} else {
			displayVersion = Build.DISPLAY;
		}
		if (TextUtils.isEmpty(displayVersion)) {
			displayVersion = Build.DISPLAY;
		}
		return displayVersion;
	}

	// 获取序列号
	public static String getSerial() {
		String serial = "";
		try {
			serial = Build.SERIAL;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serial;
	}
}
