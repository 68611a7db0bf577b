/*
 * Shows the 9.9 navigation entries as rows of text. Clicking a row starts
 * NineGatherGoodsListActivity, with the entry's title and tag as the "intent_title" and
 * "intent_tag" extras. The entries list is held by reference, not copied.
 */
package com.brironia.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brironia.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.brironia.shoppingguide.page.index.nine.bean.NineEntryBean;
import com.dataoke.shoppingguide.app1338188.R;

import java.util.List;

/**
 * The 9.9 page's navigation entries; a click opens the entry's gather goods list.
 */
public class RecNineNewNavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<NineEntryBean> entries;

    public RecNineNewNavigationAdapter(Activity activity, List<NineEntryBean> entries) {
        this.activity = activity;
        this.entries = entries;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_nine_navigation, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NineEntryBean entry = entries.get(position);
        ((TextView) holder.itemView).setText(entry.getTitle());
        // Rebound on every bind, so a recycled row opens its current entry.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, NineGatherGoodsListActivity.class)
                .putExtra("intent_title", entry.getTitle()).putExtra("intent_tag", entry.getTag())));
    }
}
