/*
 * Sets the given spacing in dp with the grid type of SpaceItemDecoration; the base class works out
 * the actual offsets.
 */
package com.brironia.shoppingguide.page.index.home.util;

import android.content.Context;

import com.brironia.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * Space in dp around the picked feed's goods in its two-column grid.
 */
public class HomePickSpaceItemDecoration extends SpaceItemDecoration {
    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        super(context, TYPE_GRID, spaceDp);
    }
}
