/*
 * Shows one rush-buy round's goods in a RecyclerView. The presenter hands a fresh list to
 * setGoods, which copies it into the adapter's own list and redraws every row. Each bind fills a
 * row's picture, title, prices, coupon and sales from the goods at that position, formatting the
 * numbers through PriceUtils into string resources. It also sets a click that opens the goods
 * detail through the host activity.
 */
package com.brironia.shoppingguide.page.index.ddq.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.model.NormGoodsBean;
import com.brironia.shoppingguide.util.common.PriceUtils;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A round's goods, one row each; a row's click opens that goods' detail.
 */
public class DdqGoodsListAdapter extends RecyclerView.Adapter<DdqGoodsListAdapter.GoodsVH> {
    /**
     * Used both to read the string resources and as the context that starts the detail page.
     */
    private final Activity activity;
    /**
     * The adapter's own copy, so changes the caller later makes to the list it passed do not reach
     * the rows.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();

    public DdqGoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setGoods(List<NormGoodsBean> goods) {
        // Clearing and then adding replaces the whole round; an empty list leaves no rows, and
        // notifyDataSetChanged redraws them all.
        goodsList.clear();
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    @Override
    public GoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ddq_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsVH holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        ImageLoader.loadRoundImage(goods.getPic(), holder.imgPic, 4);
        holder.tvTitle.setText(goods.getTitle());
        holder.tvPrice.setText(activity.getString(R.string.ddq_price, PriceUtils.formatPrice(goods.getPrice())));
        holder.tvOriginalPrice.setText(activity.getString(R.string.ddq_price, PriceUtils.formatPrice(goods.getOriginal_price())));
        holder.tvQuan.setText(activity.getString(R.string.ddq_quan, PriceUtils.formatPrice(goods.getQuan_price())));
        holder.tvSellNum.setText(activity.getString(R.string.ddq_sell_num, PriceUtils.formatNumber(goods.getSell_num())));
        // A new listener on each bind captures this position's goods, so a recycled row never
        // opens the goods it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                intentBean.setId(goods.getId());
                intentBean.setGoodsName(goods.getTitle());
                GoodsDetailNavigator.openGoodsDetail(activity, intentBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * Looks the row's views up once per inflated row, so binding does no findViewById.
     */
    static class GoodsVH extends RecyclerView.ViewHolder {
        final ImageView imgPic;
        final TextView tvTitle;
        final TextView tvPrice;
        final TextView tvOriginalPrice;
        final TextView tvQuan;
        final TextView tvSellNum;

        GoodsVH(View itemView) {
            super(itemView);
            imgPic = itemView.findViewById(R.id.img_ddq_goods_pic);
            tvTitle = itemView.findViewById(R.id.tv_ddq_goods_title);
            tvPrice = itemView.findViewById(R.id.tv_ddq_goods_price);
            tvOriginalPrice = itemView.findViewById(R.id.tv_ddq_goods_original_price);
            tvQuan = itemView.findViewById(R.id.tv_ddq_goods_quan);
            tvSellNum = itemView.findViewById(R.id.tv_ddq_goods_sell_num);
        }
    }
}
