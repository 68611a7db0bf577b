package com.brironia.shoppingguide.util.titlebar;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.brironia.shoppingguide.util.common.StatusBarUtil;

public final class TitleBarUtils {
    private TitleBarUtils() {
    }

    /**
     * With translucent on, the status bar is drawn over the screen and the title bar is padded
     * down by its height.
     */
    public static void setTitleBarPadding(Activity activity, View titleBar, boolean translucent) {
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            titleBar.setPadding(titleBar.getPaddingLeft(), StatusBarUtil.getStatusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
