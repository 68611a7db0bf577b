/*
 * The tab and the views that NineNewListFragment hands to its NineNewListPresenter: the module
 * list, the loading and error layouts, and the reload button.
 */
package com.brironia.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brironia.shoppingguide.page.index.nine.bean.NineEntryBean;

/**
 * A tab's page of the 9.9 gather: its module rows, loading and error layouts.
 */
public interface NineNewListView {
    NineEntryBean getTab();

    RecyclerView getRecyclerModules();

    LinearLayout getLinearLoading();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    Activity getHostActivity();
}
