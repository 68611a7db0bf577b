/*
 * Gives a presenter every widget of the favourites page through getters, without knowing the
 * page's class. These cover the goods list, swipe layout, manage and delete bars, the invalid and
 * all checkboxes with their counts, and the loading, error and not-logged-in panels. The host
 * activity is exposed too, for work that needs a context.
 */
package com.brironia.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The favourites page as its presenter sees it.
 */
public interface CollectView {
    Activity getHostActivity();

    RecyclerView getGoodsListView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindView();

    TextView getInvalidBracket1();

    TextView getInvalidNumText();

    TextView getInvalidBracket2();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCbxLayout();

    CheckBox getAllCheckBox();

    TextView getAllRemindView();

    TextView getAllBracket1();

    TextView getAllNumText();

    TextView getAllBracket2();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getNotLoginLayout();
}
