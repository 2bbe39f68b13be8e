/*
 * Stores and reads key-value data in one MMKV instance opened by id. init builds the singleton and
 * must run before getInstance. The constructor writes the static mmkv that every accessor uses, so
 * all instances share one store. Primitives and strings go straight to MMKV, lists and
 * non-Parcelable objects are stored as Gson JSON strings, and Parcelables use MMKV's own encoding.
 */
package com.norberex.basecore.util;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Description: This is MMKV tookit
 */
public class DataSaveUtils {

    /**
     * volatile lets the double-checked locking in init publish a fully built instance to other
     * threads.
     */
    public static volatile DataSaveUtils instance;
    public static MMKV mmkv;

    /**
     * Every construction replaces the static mmkv, including direct calls made outside init.
     */
    public DataSaveUtils(Context context, String id) {
        mmkv = MMKV.mmkvWithID(id);
    }

    public static DataSaveUtils getInstance() {
        if (instance == null) {
            throw new RuntimeException("please init DataSaveUtils first!");
        } else {
            return instance;
        }
    }

    /**
     * Only the first successful call takes effect; later calls with a different id are ignored,
     * and the first store is kept.
     */
    public static void init(Context context,String id) {
        if (instance == null) {
            synchronized (DataSaveUtils.class) {
                if (instance == null) {
                    instance = new DataSaveUtils(context,id);
                }
            }
        }
    }

    /**
     * 获取List
     */
    public <T> List<T> getList(String key, @NonNull Type type) {
        // A missing key decodes to the empty default and returns null rather than an empty list.
        // type must describe the full generic list type for Gson.
        String json = mmkv.decodeString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }

    /**
     * 获取Boolean
     */
    public Boolean getBoolean(String key) {
        return mmkv.decodeBool(key, false);
    }

    /**
     * 获取Boolean，默认值为defaultValue
     */
    public Boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    /**
     * 获取Int，默认值为0
     */
    public Integer getInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    /**
     * 获取Int，默认值为defaultValue
     */
    public Integer getIntOrDefault(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    /**
     * 获取Long
     */
    public Long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    /**
     * 获取 Object
     */
    public <T> T getObject(String key, @NonNull Class<T> clazz) {
        // The branch follows the class passed in. An object that putObject wrote as a Parcelable
        // must be read with a Parcelable class, and a JSON object with a non-Parcelable one.
        if (Parcelable.class.isAssignableFrom(clazz)) {
            return clazz.cast(mmkv.decodeParcelable(key, clazz.asSubclass(Parcelable.class)));
        } else {
            String json = mmkv.decodeString(key, null);
            if (!TextUtils.isEmpty(json)) {
                return new Gson().fromJson(json, clazz);
            }

        }
        return null;
    }

    /**
     * 获取String，默认值为空字符串
     */
    public String getString(String key) {
        return mmkv.decodeString(key, "");
    }

    /**
     * 获取String，默认值为defaultValue
     */
    public String getStringOrDefault(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * 存入基本数据
     */
    public void put(String key, Object object) {
        // Dispatches on the runtime type, and any other type is saved as its toString text. A null
        // object matches no branch and throws NullPointerException at that call.
        if (object instanceof String) {
            mmkv.encode(key, (String) object);
        } else if (object instanceof Integer) {
            mmkv.encode(key, ((Integer) object).intValue());
        } else if (object instanceof Boolean) {
            mmkv.encode(key, ((Boolean) object).booleanValue());
        } else if (object instanceof Float) {
            mmkv.encode(key, ((Float) object).floatValue());
        } else if (object instanceof Long) {
            mmkv.encode(key, ((Long) object).longValue());
        } else if (object instanceof Double) {
            mmkv.encode(key, ((Double) object).doubleValue());
        } else if (object instanceof byte[]) {
            mmkv.encode(key, (byte[]) object);
        } else {
            mmkv.encode(key, object.toString());
        }
    }

    /**
     * 存入List
     */
    public <T> void putList(String key, List<T> list) {
        mmkv.encode(key, new Gson().toJson(list));
    }

    /**
     * 存入对象
     */
    public void putObject(String key, Object object) {
        if (object instanceof Parcelable) {
            mmkv.encode(key, (Parcelable) object);
        } else {
            mmkv.encode(key, new Gson().toJson(object));
        }
    }

    /**
     * 删除指定Key对应的值
     */
    public void remove(String key) {
        mmkv.removeValueForKey(key);
    }

}
