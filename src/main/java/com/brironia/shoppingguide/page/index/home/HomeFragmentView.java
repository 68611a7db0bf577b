/*
 * Hands a presenter what a home web column needs: the host activity, the pull-to-refresh and web
 * views, the column's URL, and the loading and error layouts with their reload button.
 */
package com.brironia.shoppingguide.page.index.home;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brironia.shoppingguide.page.index.home.view.ExtendedWebView;

/**
 * A home web column's views, as WebColumnPresenter fills them.
 */
public interface HomeFragmentView {
    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    ExtendedWebView getWebView();

    /** The column's URL. */
    String getPageParam();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getErrorReloadButton();
}
