/*
 * Exposes the home page's widgets to its presenter through getters. These are the search hint, the
 * message dot and the sign-in area with its signed and unsigned layouts. Also exposed are the
 * strategy entry, the tab pager and its tab strip, the error reload layout, the category grid, the
 * float ad with its close area, and the host activity and fragment.
 */
package com.brironia.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brironia.shoppingguide.ui.widget.HackyViewPager;
import com.brironia.shoppingguide.ui.widget.MyGridView;
import com.brironia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * The home page's views, as IndexHomePresenter fills them.
 */
public interface IndexHomeView {
    Activity getHostActivity();

    Fragment getHostFragment();

    TextView getSearchRecommendView();

    View getPlaceholderView();

    View getMsgPointView();

    RelativeLayout getSignBaseLayout();

    LinearLayout getNotSignLayout();

    LinearLayout getSignLayout();

    LinearLayout getStrategyBaseLayout();

    LinearLayout getStrategyButton();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    MyGridView getCategoryGrid();

    LinearLayout getFloatBaseLayout();

    LinearLayout getFloatCloseLayout();

    SuperDraweeView getFloatImageView();
}
