/*
 * Converts dp to pixels for this context's display.
 */
package com.dtk.lib_base.utils;

import android.content.Context;

public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to nearest: 3dp at density 1.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
