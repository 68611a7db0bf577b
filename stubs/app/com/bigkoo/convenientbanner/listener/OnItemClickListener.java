/*
 * Stand-in for ConvenientBanner's item click listener (that library is not served): called with
 * the position of the banner item clicked.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
