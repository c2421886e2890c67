/*
 * Multiplies dp by the screen density: 10 dp at density 2.0 is 20 px.
 */
package com.pelrorio.namechild.utils;

import android.content.Context;

public class DensityUtils {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
