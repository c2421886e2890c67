/*
 * Stand-in for Umeng's share and sign-in entry point (com.umeng.socialize), which is not served
 * here: no WeChat or QQ account can be authorised here, so every sign-in reports that. Only a
 * test's own call to setAccountForTest makes it answer an account's profile.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMSSOHandler;
import com.umeng.socialize.handler.UMWXHandler;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> accountForTest;

    /** For tests only: the next sign-ins answer this profile (uid, name, iconurl), or none for null. */
    public static void setAccountForTest(Map<String, String> profile) {
        accountForTest = profile;
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public UMSSOHandler getHandler(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.WEIXIN ? new UMWXHandler() : new UMSSOHandler();
    }

    /** The action code of fetching the signed-in account's info. */
    public static final int ACTION_GET_PROFILE = 2;

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (accountForTest != null) {
                listener.onComplete(platform, ACTION_GET_PROFILE, accountForTest);
            } else {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("没有已授权的账号"));
            }
        });
    }
}
