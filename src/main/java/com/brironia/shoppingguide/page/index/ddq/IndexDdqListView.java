/*
 * Contract between one round's goods list page and IndexDdqListPresenter. IndexDdqNewListFragment
 * implements it and passes itself to that presenter, which then reaches the list, swipe layout,
 * state views and host activity through these methods alone. The floating-button, coordinator and
 * app bar getters are served from the parent pager fragment's shared static views, not from the
 * list page's own layout.
 */
package com.brironia.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brironia.shoppingguide.model.RushBuyRoundBean;
import com.brironia.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexDdqListView {

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRoundBean();

    /**
     * The implementation shown returns null for both the title and the subtitle.
     */
    String getRoundTitle();

    String getRoundSubtitle();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseView();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    LinearLayout getLinearFloatBtnToTop();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();

    Activity getHostActivity();
}
