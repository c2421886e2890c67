/*
 * Stand-in for Tencent's splash ad (com.qq.e), which is not served here: no ad can be fetched, so
 * showing one reports onNoAD on the main thread.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /**
     * Tencent's code for "no ad to show".
     */
    private static final int NO_AD = 5004;

    private final SplashADListener listener;

    public SplashAD(Context context, String positionId, SplashADListener listener) {
        this.listener = listener;
    }

    public void setDeveloperLogo(int drawableId) {
    }

    public void showFullScreenAd(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(NO_AD, "no ad")));
    }

    public String getEcpmLevel() {
        return null;
    }

    public int getEcpm() {
        return -1;
    }
}
