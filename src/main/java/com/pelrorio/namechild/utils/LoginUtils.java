package com.pelrorio.namechild.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * The signed-in account: its token from the server and what the user page shows of it.
 */
public class LoginUtils {
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_PHONE = "login_phone";
    private static final String KEY_NICK_NAME = "login_nick_name";
    private static final String KEY_AVATAR_URL = "login_avatar_url";

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return PrefUtils.getString(context, KEY_TOKEN);
    }

    public static String getPhone(Context context) {
        return PrefUtils.getString(context, KEY_PHONE);
    }

    public static String getNickName(Context context) {
        return PrefUtils.getString(context, KEY_NICK_NAME);
    }

    public static String getAvatarUrl(Context context) {
        return PrefUtils.getString(context, KEY_AVATAR_URL);
    }
}
