/*
 * Starts the search screen with its starting point and keyword packed as extras.
 */
package com.brironia.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brironia.shoppingguide.page.search.SearchActivity;

public final class SearchIntentUtil {
    private SearchIntentUtil() {
    }

    /**
     * Opens the search screen with the keyword to show; from and route say where the search
     * started.
     */
    public static void startSearch(Activity activity, String from, String route, Goods_Search_Hot_New keyword) {
        // The caller is an activity, so the new screen joins its task and needs no extra flags.
        Intent intent = new Intent(activity, SearchActivity.class);
        // The receiving screen looks the values up by these exact key strings; renaming a key here
        // means it no longer finds them.
        intent.putExtra("intent_search_from", from);
        intent.putExtra("intent_event_route", route);
        intent.putExtra("intent_keyword", keyword);
        activity.startActivity(intent);
    }
}
