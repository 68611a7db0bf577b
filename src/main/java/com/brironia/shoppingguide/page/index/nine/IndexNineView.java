/*
 * The 9.9 page's views that IndexNinePresenter works on: the pager and tab strip it binds tabs to,
 * the navigation grid, the loading and error layouts, and the reload button.
 */
package com.brironia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brironia.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexNineView {
    ViewPager getViewPager();

    Activity getHostActivity();

    /**
     * The manager the tab pager adapter adds its list pages to.
     */
    FragmentManager getSupportFragmentMgr();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();
}
