/*
 * Builds a web card from a title and a URL and shares it to WeChat through the Umeng share SDK,
 * with a toast on success or on error.
 */
package com.pelrorio.namechild.utils;

import android.app.Activity;

import com.pelrorio.namechild.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    /**
     * Shares a page with its title to WeChat through the share SDK, and tells the user how it went.
     */
    public static void share(Activity activity, String title, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // Start and cancel show nothing, so only a result or an error reaches the user.
        new ShareAction(activity).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtils.showToast(activity, R.string.share_success);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable error) {
                // The error's message fills the format argument of share_failed, and it may be
                // null.
                ToastUtils.showToast(activity, activity.getString(R.string.share_failed, error.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).share();
    }
}
