package com.pelrorio.namechild.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtils {
    /**
     * Once the user chose never to be asked again, only the app's settings page can grant the
     * permissions.
     */
    public static void requestPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void showPermissionDenied(Activity activity, int messageId) {
        ToastUtils.showWarning(activity, messageId);
    }
}
