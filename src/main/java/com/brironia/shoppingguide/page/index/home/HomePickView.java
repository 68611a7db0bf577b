/*
 * Lets HomePickPresenter reach the picked feed's list and sort switch, plus the home views it
 * updates. The presenter reads state and sets visibility and text only through these getters.
 */
package com.brironia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The picked feed's views and the home page's views it drives (the float button, the float ad),
 * as HomePickPresenter fills them.
 */
public interface HomePickView {
    Activity getHostActivity();

    RecyclerView getRecycler();

    View getRecyclerView();

    /**
     * A staggered grid, so the presenter takes the largest of its per-span last visible positions
     * as the list's last shown goods.
     */
    StaggeredGridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getTabBar();

    View getPickBackground();

    /**
     * Tapping this switches the feed to the find sort; the picked layout below switches it back.
     */
    RelativeLayout getFindTitleLayout();

    /**
     * Its color follows the sort, accent when find is chosen and plain text otherwise, and the
     * indicator below shows or hides with it.
     */
    TextView getFindTitleText();

    View getFindTitleIndicator();

    RelativeLayout getPickedTitleLayout();

    TextView getPickedTitleText();

    View getPickedTitleIndicator();

    /** The home's float button: the number of the last goods shown. */
    TextView getFloatBtnNumCurrent();

    /** The home's float button: the number of goods in all. */
    TextView getFloatBtnNumTotal();

    /** The home's float button: back to top. */
    LinearLayout getFloatBtnToTop();

    /** The home's float button. */
    RelativeLayout getFloatBtn();

    /** The home's float button: the current/total numbers. */
    LinearLayout getFloatBtnNumBase();

    /** The feed's error layout, shown when its first page fails. */
    View getErrorLayout();

    /** The home's float ad. */
    LinearLayout getFloatAdBase();

    View getIndexBannerView();

    View getBackgroundNor();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getSnapTopLine();

    View getSnapBottomLine();

    /** Whether the home's category panel is open. */
    boolean isCategoryPanelOpen();
}
