/*
 * Contract through which IndexDdqPresenter, built with IndexDdqNewFragment as its view, reaches
 * the pager screen's loading and error views, tab background, indicator, pager, host activity and
 * child fragment manager.
 */
package com.brironia.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brironia.shoppingguide.ui.widget.HackyViewPager;
import com.brironia.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {
    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    Activity getHostActivity();

    FragmentManager getChildFragManager();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewPager();
}
