/*
 * Stand-in for SwipeToLoadLayout (that library is not served): pull to refresh handed on to the
 * support library's SwipeRefreshLayout. Its one child is the scrolling content (id swipe_target).
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Unlike the library's layout, which also loads more on pull up, this one only refreshes.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {
    public SwipeToLoadLayout(Context context) {
        super(context);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final com.aspsine.swipetoloadlayout.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
