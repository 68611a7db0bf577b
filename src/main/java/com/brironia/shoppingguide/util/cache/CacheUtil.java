/*
 * Stores page details in the private "page_cache" preferences file, written in the background with
 * apply().
 */
package com.brironia.shoppingguide.util.cache;

import android.content.Context;

/**
 * Remembers the page the user is on, for the statistics sent with later events.
 */
public final class CacheUtil {
    private static final String PREFS = "page_cache";

    private CacheUtil() {
    }

    public static void save(Context context, String page) {
        // Overwrites the single "page" key, so only the latest page is kept.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("page", page).apply();
    }

    public static void savePageDetail(Context context, String index, String type, String name, String id) {
        // All four keys go in one edit, so readers never see the details of two different pages
        // mixed.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("page_index", index)
                .putString("page_type", type)
                .putString("page_name", name)
                .putString("page_id", id)
                .apply();
    }
}
