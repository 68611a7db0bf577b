/*
 * Keeps the sign-in token in the private "user_login" preferences; signed in means a non-empty
 * token is stored.
 */
package com.brironia.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user, kept in shared preferences. The user's token goes with every API request.
 */
public final class LoginUtil {
    private static final String PREFS = "user_login";
    private static final String KEY_TOKEN = "token";

    private LoginUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context, so callers may pass any context without the preferences
        // holding on to it.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        // Returns "" when no token was ever saved, which isLogin reads as signed out.
        return prefs(context).getString(KEY_TOKEN, "");
    }

    public static void login(Context context, String token) {
        // Overwrites any earlier token; saving an empty token leaves the user signed out.
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }
}
