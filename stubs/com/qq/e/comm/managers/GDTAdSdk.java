/*
 * Stand-in for Tencent's ad SDK (com.qq.e), which is not served here: it starts at once, and its
 * splash ads then report that there is no ad.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    private static String appId;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    public static void start(OnStartListener listener) {
        listener.onStartSuccess();
    }
}
