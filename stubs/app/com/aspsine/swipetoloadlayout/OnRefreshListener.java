/*
 * Stand-in for SwipeToLoadLayout's refresh listener (that library is not served): called when the
 * user pulls the list down.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
