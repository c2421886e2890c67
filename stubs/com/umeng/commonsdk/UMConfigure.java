/*
 * Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk), which is not served here: it only
 * remembers how far the SDK was set up.
 */
package com.umeng.commonsdk;

public class UMConfigure {
    private static boolean logEnabled;
    private static boolean preInitialized;
    private static boolean initialized;
    private static boolean pushEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit() {
        preInitialized = true;
    }

    public static void init() {
        initialized = true;
    }

    public static void enablePush() {
        pushEnabled = true;
    }
}
