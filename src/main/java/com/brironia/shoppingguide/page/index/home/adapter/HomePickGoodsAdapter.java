/*
 * Binds the picked feed's goods into rows of picture, title, price and sales count, and hands a
 * tapped row's goods to the listener the owner gave. The adapter reads the list it was given
 * rather than a copy, so the owner changes that list and then calls a notify method to redraw.
 */
package com.brironia.shoppingguide.page.index.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brironia.shoppingguide.model.NormGoodsBean;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.List;

/**
 * The picked feed's goods: picture, title, price and sales; a click goes to the listener.
 */
public class HomePickGoodsAdapter extends RecyclerView.Adapter<HomePickGoodsAdapter.Holder> {
    public interface OnGoodsClickListener {
        void onGoodsClick(NormGoodsBean goods);
    }

    /**
     * Held by reference: HomePickPresenter clears and appends to this same list, then calls
     * notifyDataSetChanged.
     */
    private final List<NormGoodsBean> goodsList;
    private final OnGoodsClickListener listener;

    public HomePickGoodsAdapter(List<NormGoodsBean> goodsList, OnGoodsClickListener listener) {
        this.goodsList = goodsList;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_pick_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        ImageLoader.loadRoundImage(goods.getPic(), holder.pic, 4);
        holder.title.setText(goods.getTitle());
        // The price goes out as given after the ¥ sign, with no formatting.
        holder.price.setText("¥" + goods.getPrice());
        // The sales count goes into the home_pick_sell_num format string as it is.
        holder.sellNum.setText(holder.itemView.getContext().getString(R.string.home_pick_sell_num, goods.getSell_num()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the goods captured at bind time, so a recycled row reports the goods it now
                // shows.
                listener.onGoodsClick(goods);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView sellNum;

        Holder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.img_home_pick_goods_pic);
            title = itemView.findViewById(R.id.tv_home_pick_goods_title);
            price = itemView.findViewById(R.id.tv_home_pick_goods_price);
            sellNum = itemView.findViewById(R.id.tv_home_pick_goods_sell_num);
        }
    }
}
