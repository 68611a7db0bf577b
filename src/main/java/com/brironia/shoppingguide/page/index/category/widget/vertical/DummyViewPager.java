/*
 * Adds nothing to ViewPager; its two constructors let it be made in code or inflated from XML with
 * attributes.
 */
package com.brironia.shoppingguide.page.index.category.widget.vertical;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the category page: one level-2 page per level-1 category.
 */
public class DummyViewPager extends ViewPager {
    public DummyViewPager(Context context) {
        super(context);
    }

    public DummyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
