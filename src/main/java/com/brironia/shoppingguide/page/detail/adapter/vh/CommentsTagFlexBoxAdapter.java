/*
 * Shows comment keyword tags as text items in a RecyclerView, one TextView each, inflated from
 * item_comments_tag. The adapter copies the tags into its own list, so setNewData replaces the
 * items and redraws them, and a null list simply empties it.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_base.entity.KeyWord;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment keyword tags, each as "word(count)".
 */
public class CommentsTagFlexBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<KeyWord> tags = new ArrayList<>();

    public CommentsTagFlexBoxAdapter(List<KeyWord> tags) {
        setNewData(tags);
    }

    public void setNewData(List<KeyWord> tags) {
        this.tags.clear();
        if (tags != null) {
            this.tags.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass because ViewHolder is abstract. Binding casts itemView, so the
        // layout's root must be a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments_tag, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, the word "good" with count 12 shows as "good(12)".
        KeyWord tag = tags.get(position);
        ((TextView) holder.itemView).setText(tag.getWord() + "(" + tag.getCount() + ")");
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
