package com.pelrorio.namechild.utils;

import android.util.Log;

import com.pelrorio.namechild.BuildConfig;

import java.util.function.Supplier;

/**
 * Logging whose messages are only built when they are written: debug and info only in debug
 * builds, errors always.
 */
public class LogUtils {
    public static void debug(String tag, Supplier<String> message) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, message.get());
        }
    }

    public static void info(String tag, Supplier<String> message) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(tag, message.get());
        }
    }

    public static void error(String tag, Supplier<String> message) {
        Log.e(tag, message.get());
    }
}
