/*
 * Stand-in for Umeng's share and sign-in configuration (com.umeng.socialize), which is not served
 * here: it keeps the WeChat and QQ keys the app sets.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> CONFIG = new HashMap<>();

    public static void setQQZone(String appId, String appKey) {
        CONFIG.put("qq_app_id", appId);
        CONFIG.put("qq_app_key", appKey);
    }

    public static void setWeixin(String appId, String appKey) {
        CONFIG.put("wx_app_id", appId);
        CONFIG.put("wx_app_key", appKey);
    }

    public static void setQQFileProvider(String authority) {
        CONFIG.put("qq_file_provider", authority);
    }

    public static void setWXFileProvider(String authority) {
        CONFIG.put("wx_file_provider", authority);
    }
}
