/*
 * Builds a horizontal label list that stays in step with a ViewPager. The selected index is first
 * read from the pager, then updated by the page-change listener. Each change rebinds every label
 * so only the matching one is marked selected. A label click goes back through the pager, which
 * fires that same listener.
 */
package com.brironia.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1338188.R;

import java.util.List;

/**
 * A horizontal strip of labels over a ViewPager, one per page (a title over a subtitle): a label's
 * click selects its page, and the page the pager selects marks its label and scrolls it into view.
 */
public class RecyclerIndicatorView extends RecyclerView {
    private ViewPager viewPager;
    private List<String> titles;
    private List<String> subtitles;
    /**
     * Index of the pager's current page; the label at this position is drawn selected.
     */
    private int selected;

    public RecyclerIndicatorView(Context context) {
        this(context, null);
    }

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setViewPager(ViewPager pager, List<String> titles, List<String> subtitles) {
        this.viewPager = pager;
        this.titles = titles;
        this.subtitles = subtitles;
        // Read here because onPageSelected fires only on later changes, never for the page already
        // showing.
        selected = pager.getCurrentItem();
        setAdapter(new LabelAdapter());
        scrollToPosition(selected);
        // Each call adds another listener to the pager; listeners from earlier calls stay
        // attached.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected = position;
                // Rebinds every label so the old one loses its selected state and the new one
                // gains it.
                getAdapter().notifyDataSetChanged();
                smoothScrollToPosition(position);
            }
        });
    }

    private class LabelAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The trailing braces make an anonymous subclass, since RecyclerView.ViewHolder is
            // abstract.
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recycler_indicator, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_indicator_title)).setText(titles.get(position));
            ((TextView) holder.itemView.findViewById(R.id.tv_indicator_subtitle)).setText(subtitles.get(position));
            // Selected state drives the label's look through its layout's state-based resources.
            holder.itemView.setSelected(position == selected);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position at click time rather than the bound one,
                    // which may be stale after rebinding.
                    viewPager.setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from titles, so subtitles must hold at least as many entries or
            // binding fails on a missing index.
            return titles.size();
        }
    }
}
