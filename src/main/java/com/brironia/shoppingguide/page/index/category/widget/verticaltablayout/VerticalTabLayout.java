/*
 * Holds one vertical LinearLayout inside the ScrollView and builds into it one TabView per adapter
 * item. selected is the only record of the checked tab. setTabSelected moves the check and tells
 * the listeners; a click on the checked tab fires onTabReselected instead; setTabAdapter checks
 * the first tab without telling anyone. Listeners must be added before the clicks they should
 * hear, and the initial check is never reported.
 */
package com.brironia.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dataoke.shoppingguide.app1338188.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of tabs, one per item of its TabAdapter; exactly one tab is checked.
 */
public class VerticalTabLayout extends ScrollView {

    public interface TabAdapter {
        int getCount();

        /** The content of the tab at position; the layout puts it in a TabView. */
        View getTabView(ViewGroup parent, int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(CheckableFrameLayout tab, int position);

        /**
         * Fires only from a click on the tab already checked, never from setTabSelected.
         */
        void onTabReselected(CheckableFrameLayout tab, int position);
    }

    /** A tab: white when checked, page grey otherwise; its children follow the checked state as "selected". */
    public static class TabView extends CheckableFrameLayout {
        private boolean checked;

        public TabView(Context context) {
            super(context);
            setChecked(false);
        }

        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            // The selected state passes to the child views, so selectors in the tab's content
            // follow the check.
            setSelected(checked);
            setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_page));
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }

    /**
     * A ScrollView takes a single child, so all tabs live in this layout.
     */
    private final LinearLayout tabs;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read only while tabs are built, so setTabHeight affects the next setTabAdapter call, not
     * tabs already shown.
     */
    private int tabHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * -1 when no tab is checked, as with an empty adapter.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
    }

    /** Replaces the tabs with the adapter's and checks the first. */
    public void setTabAdapter(TabAdapter adapter) {
        tabs.removeAllViews();
        // Reset before rebuilding so no index points at a removed tab.
        selected = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final TabView tab = new TabView(getContext());
            tab.addView(adapter.getTabView(tab, i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared with the current selected at click time, so a click on the tab that
                    // is already checked fires a reselect.
                    if (position == selected) {
                        for (OnTabSelectedListener listener : listeners) {
                            listener.onTabReselected(tab, position);
                        }
                    } else {
                        setTabSelected(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        if (adapter.getCount() > 0) {
            // Set directly rather than through setTabSelected, so listeners are not told and no
            // scroll happens.
            selected = 0;
            getTabAt(0).setChecked(true);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public TabView getTabAt(int position) {
        // Tabs are the layout's only children, so a child index is a tab position.
        return (TabView) tabs.getChildAt(position);
    }

    /** Checks the tab at position, scrolls it into view and tells the listeners, unless it is already checked. */
    public void setTabSelected(int position) {
        if (position == selected) {
            return;
        }
        if (selected >= 0) {
            getTabAt(selected).setChecked(false);
        }
        selected = position;
        TabView tab = getTabAt(position);
        tab.setChecked(true);
        // Centres the tab by scrolling to its top minus half the leftover height. In an 800-high
        // view, a 100-high tab at 1000 gives 1000 - 350 = 650, which puts the tab at 350 to 450 on
        // screen. ScrollView clamps negative targets near the top.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
        for (OnTabSelectedListener listener : listeners) {
            // Listeners run after the check and the scroll start, in the order they were added.
            listener.onTabSelected(tab, position);
        }
    }
}
