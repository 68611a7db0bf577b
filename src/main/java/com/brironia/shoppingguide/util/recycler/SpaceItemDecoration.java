/*
 * Adds item spacing to a RecyclerView by pixel offsets around each item; the type chooses the
 * pattern and the spacing is converted from dp once.
 */
package com.brironia.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between a list's items, in dp. The type says how the list is laid out.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    /** A horizontal row: space to the right of each item, and left of the first. */
    public static final int TYPE_HORIZONTAL = 10010;
    /** A vertical list: space below each item. */
    public static final int TYPE_VERTICAL = 10018;
    /** A two-column grid: half the space on each side of an item, the full space below. */
    public static final int TYPE_GRID = 10100;

    private final int type;
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        this.type = type;
        // Rounds to the nearest pixel: 8dp at density 1.5 gives 12px.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Can be -1 for an item being removed; that counts as not first.
        int position = parent.getChildAdapterPosition(view);
        switch (type) {
            case TYPE_HORIZONTAL:
                // The first item also gets left space, so the row starts and ends with the same
                // gap.
                outRect.set(position == 0 ? space : 0, 0, space, 0);
                break;
            case TYPE_GRID:
                // Neighbours each give half, so two items are a full space apart, and outer edges
                // get half. With an odd space such as 7px, integer halves leave 6px between.
                outRect.set(space / 2, 0, space / 2, space);
                break;
            // Any unknown type falls here and is spaced as a vertical list.
            default:
                outRect.set(0, 0, 0, space);
                break;
        }
    }
}
