/*
 * Writes log messages at four levels under one fixed tag, so all of them can be filtered together.
 */
package com.brironia.shoppingguide.util.log;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "ShoppingGuide";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
