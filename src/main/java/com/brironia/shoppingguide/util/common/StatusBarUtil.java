/*
 * Reads sizes from the system-wide resources, so no context is needed but any app-level display
 * overrides are ignored.
 */
package com.brironia.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * Sizes from the system resources, so no context is needed.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dp2px(double dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10dp at
        // density 2.625 gives 26.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
