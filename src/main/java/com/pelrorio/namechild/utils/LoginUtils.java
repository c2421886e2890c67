/*
 * Keeps the account in four preference strings: logIn writes all four from a LoginResponse, logOut
 * clears them, and the getters read each back. Being signed in means only that the stored token is
 * non-empty, so a reply with a null or empty token leaves the user signed out.
 */
package com.pelrorio.namechild.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pelrorio.namechild.model.LoginResponse;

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

    public static void logIn(Context context, LoginResponse user) {
        // Each put is a separate apply, and each one updates the in-memory preferences at once, so
        // all four values can be read back before logIn returns.
        PrefUtils.putString(context, KEY_TOKEN, user.getToken());
        PrefUtils.putString(context, KEY_PHONE, user.getPhone());
        PrefUtils.putString(context, KEY_NICK_NAME, user.getNick_name());
        PrefUtils.putString(context, KEY_AVATAR_URL, user.getAvatar_url());
    }

    public static void logOut(Context context) {
        // Putting null removes each key, so every getter returns null afterwards.
        PrefUtils.putString(context, KEY_TOKEN, null);
        PrefUtils.putString(context, KEY_PHONE, null);
        PrefUtils.putString(context, KEY_NICK_NAME, null);
        PrefUtils.putString(context, KEY_AVATAR_URL, null);
    }
}
