/*
 * Builds a scrolling row of TextView tabs from a ViewPager's adapter and keeps the selected one
 * styled and in view. notifyDataSetChanged rebuilds the tabs, and updateTabs restyles them from
 * the pager's current item. Colour, size and offset setters may be called before setViewPager:
 * they only store values until a pager exists. notifyDataSetChanged itself needs the pager set
 * first.
 */
package com.brironia.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs over a ViewPager: a tab per page, titled by the adapter's page
 * title; a click selects the page and the page selects its tab, which is scrolled into view.
 */
public class CustomTabLayout extends HorizontalScrollView {
    private int selectedColor = Color.parseColor("#FF2E4B");
    private int normalColor = Color.parseColor("#333333");

    /**
     * The only child of the scroll view. Tab i sits at child index i, which updateTabs relies on
     * to match tabs to pages.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private float selectedTextSize = 14;
    private float normalTextSize = 14;
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text sizes in sp of the selected tab and of the others.
     */
    public void setTextSize(float selected, float normal) {
        selectedTextSize = selected;
        normalTextSize = normal;
        // Before setViewPager this returns early and the sizes are kept for the first build.
        updateTabs();
    }

    /**
     * Text colours of the selected tab and of the others.
     */
    public void setTextColor(int selected, int normal) {
        selectedColor = selected;
        normalColor = normal;
        updateTabs();
    }

    /**
     * Pixels added to the scroll that brings the selected tab into view.
     */
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        // Builds the tabs at once, so the row shows the adapter's pages without a separate call.
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the row is left empty.
        int count = adapter == null ? 0 : adapter.getCount();
        // Ten dp of side padding per tab, converted to pixels; at density 3 that is 30px.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Styles the fresh tabs and scrolls to the current one; before layout getLeft is still 0,
        // so the first scroll goes to max(0, scrollOffset).
        updateTabs();
    }

    private void updateTabs() {
        if (viewPager == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Every tab is restyled, not just the old and new ones, so a page change needs no memory
        // of the last selection.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == current;
            tab.setTextColor(selected ? selectedColor : normalColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
        }
        // Null when there are no tabs or the current item has no tab; then nothing scrolls.
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            // Scrolls to the tab's left edge shifted by scrollOffset, clamped at 0. A tab at 400px
            // with offset -200 scrolls to 200.
            smoothScrollTo(Math.max(0, tab.getLeft() + scrollOffset), 0);
        }
    }
}
