/*
 * Copies one SharedPreferences file into an MMKV store with the same id, then empties the file.
 * init skips this once an instance exists.
 */
package com.norberex.basecore.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * 类说明：SharedPreferences 迁移到 mmkv
 */
@Deprecated
public class SpToMmkvMigrator  {

    public static SharedPreferences prefs;
    public static SpToMmkvMigrator instance;

    /**
     * Import must come before clearing, or the store would receive an empty file.
     */
    public SpToMmkvMigrator(Context context, String fileName) {

        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        MMKV kv = MMKV.mmkvWithID(fileName);

        //import from SharedPreferences
        kv.importFromSharedPreferences(prefs);

        //清空原来的SharedPreferences
        prefs.edit().clear().commit();
    }

    public static void init(Context context, String fileName) {
        if (instance == null) {
            instance = new SpToMmkvMigrator(context, fileName);
        }
    }
}
