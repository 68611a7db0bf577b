/*
 * Shows goods as grid cells of picture, title and a "¥"-prefixed price, and reports taps with the
 * current adapter position. The adapter keeps its own copy of the items: the constructor and
 * updateData copy the caller's list, so later changes to that list are not seen until updateData
 * is called again. Each holder gets its click handler once, when it is created. The handler reads
 * the listener and the position at tap time, so a listener set later still receives clicks.
 */
package com.brironia.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brironia.shoppingguide.model.NormGoodsBean;
import com.brironia.shoppingguide.util.common.PriceUtils;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods in a grid: picture, title and price; a click goes to the listener with the position.
 */
public class RecNormalGoodsListGirdAdapter extends RecyclerView.Adapter<RecNormalGoodsListGirdAdapter.GoodsVH> {
    private final Activity activity;
    /**
     * Owned copy of the items, filled only by addAll. The lists passed to the constructor and to
     * updateData must not be null, or addAll throws NullPointerException.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    private OnItemClickListener listener;

    public RecNormalGoodsListGirdAdapter(Activity activity, List<NormGoodsBean> goodsList) {
        this.activity = activity;
        this.goodsList.addAll(goodsList);
    }

    public void updateData(List<NormGoodsBean> goodsList) {
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        // Refreshes every row, because the whole list was replaced.
        notifyDataSetChanged();
    }

    /**
     * Indexes the adapter's own copy, so a position from onItemClick matches the cell that was
     * tapped. A position outside 0 to size-1, such as NO_POSITION, throws
     * IndexOutOfBoundsException.
     */
    public NormGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final GoodsVH holder = new GoodsVH(LayoutInflater.from(activity).inflate(R.layout.item_rec_normal_goods_gird, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, because rows may have moved since
                // binding. NO_POSITION (-1) means the holder is leaving the list or the data
                // changed before layout, and such a tap is dropped.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(GoodsVH holder, int position) {
        NormGoodsBean goods = goodsList.get(position);
        ImageLoader.loadRoundImage(goods.getPic(), holder.pic, 5);
        holder.title.setText(goods.getTitle());
        // The API's text price goes to PriceUtils.formatPrice unchanged, and the currency sign is
        // prepended here.
        holder.price.setText("¥" + PriceUtils.formatPrice(goods.getPrice()));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    static class GoodsVH extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;

        GoodsVH(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_goods_pic);
            title = itemView.findViewById(R.id.tv_goods_title);
            price = itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
