/*
 * Shows a list of goods, reusing the nine module adapter's goods holder with the hot goods item
 * layout. The list is held as given and replaced as a whole by refreshData. Clicks are reported
 * through an optional listener.
 */
package com.brironia.shoppingguide.page.list.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brironia.shoppingguide.model.NormGoodsBean;
import com.brironia.shoppingguide.page.index.nine.adapter.RecNineNewModuleAdapter;
import com.dataoke.shoppingguide.app1338188.R;

import java.util.List;

/**
 * The goods of a hot list, side by side; a click is handed to the listener with its position.
 */
public class RecAPISubListHotNewAdapter extends RecyclerView.Adapter<RecNineNewModuleAdapter.GoodsVH> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Activity activity;
    private List<NormGoodsBean> goodsList;
    private OnItemClickListener listener;

    public RecAPISubListHotNewAdapter(Activity activity, List<NormGoodsBean> goodsList) {
        this.activity = activity;
        // The list itself is kept, not copied. It must not be null, because getItemCount reads its
        // size.
        this.goodsList = goodsList;
    }

    public void refreshData(List<NormGoodsBean> goodsList) {
        this.goodsList = goodsList;
        // Redraws every item, since the new list may differ anywhere.
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public RecNineNewModuleAdapter.GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecNineNewModuleAdapter.GoodsVH(LayoutInflater.from(activity)
                .inflate(R.layout.item_nine_hot_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecNineNewModuleAdapter.GoodsVH holder, int position) {
        holder.bind(goodsList.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the holder's position at click time, not the position it had when bound,
                // which can be stale after items move. When no listener is set, clicks are
                // ignored.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
