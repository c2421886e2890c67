package com.pelrorio.namechild.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.pelrorio.namechild.R;

public class AppMarketUtils {
    /**
     * Opens the app's page in the installed app market, or says that there is none.
     */
    public static void openAppMarket(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(activity, R.string.no_app_market);
        }
    }
}
