/*
 * Stand-in for Umeng's analytics (com.umeng.analytics), which is not served here: events are
 * accepted and dropped, as no analytics service can be reached.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }

    public static void onEventObject(String eventId, Map<String, Object> params) {
    }

    public static void reportError(Context context, Throwable error) {
    }
}
