/*
 * Reads and writes booleans and strings in one private preferences file. Writes use apply, so the
 * in-memory value changes at once while the disk write is queued.
 */
package com.pelrorio.namechild.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class PrefUtils {
    private static final String FILE_NAME = "namechild";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // Null when the key is absent or was removed.
        return preferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // Putting null removes the key; LoginUtils.logOut relies on this to clear the account.
        preferences(context).edit().putString(key, value).apply();
    }
}
