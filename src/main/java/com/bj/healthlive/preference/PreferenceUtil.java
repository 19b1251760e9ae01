package com.bj.healthlive.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences.
 */
public class PreferenceUtil {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /** Returns null when the key is absent. */
    public static String getDefaultString(Context context, String key) {
        return getDefaultString(context, key, null);
    }

    public static String getDefaultString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putDefaultString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Returns 0 when the key is absent. */
    public static long getDefaultLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putDefaultLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getDefaultBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putDefaultBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
