/*
 * Sends the user to the system's wireless network settings.
 */
package com.brironia.shoppingguide.util.net;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class NetSettingUtil {
    private NetSettingUtil() {
    }

    /**
     * Opens the system's wireless settings.
     */
    public static void openNetSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // NEW_TASK lets this start from a non-activity context, such as the application, which
        // would otherwise throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
