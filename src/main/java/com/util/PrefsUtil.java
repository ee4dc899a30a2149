/*
 * Static wrappers that write string, int and long values into the private file prefs_util with
 * apply, so each write reaches disk asynchronously; only longs can be read back here.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one preferences file.
 */
public class PrefsUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("prefs_util", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * Returns defaultValue when the key is absent, and throws ClassCastException if the key was
     * stored as a string or an int.
     */
    public static long get(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }
}
