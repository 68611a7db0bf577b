/*
 * Maps a scroll offset to a view's alpha, rising linearly from 0 to 1 over FADE_DISTANCE_DP.
 */
package com.brironia.shoppingguide.util;

import android.content.Context;
import android.view.View;

import com.dtk.lib_base.utils.DimenUtils;

/**
 * Fades a title bar in as the page under it scrolls: clear at the top, fully shown once the page
 * has scrolled FADE_DISTANCE_DP.
 */
public final class ScrollAlphaUtil {
    public static final int FADE_DISTANCE_DP = 120;

    private ScrollAlphaUtil() {
    }

    public static void changeAlpha(Context context, int y, int oldy, View view) {
        float distance = DimenUtils.dp2px(context, FADE_DISTANCE_DP);
        // At density 2 the distance is 240px, so y = 120 gives 0.5. Negative y clamps to 0, and
        // anything past 240 clamps to 1.
        view.setAlpha(Math.max(0f, Math.min(1f, y / distance)));
    }
}
