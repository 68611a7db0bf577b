/*
 * Flattens modules or goods pages into one rows list, then picks each position's view type from
 * the row's class and the module type. One empty row always follows the last row. setModules
 * serves the tab lists; setGoods starts a gather list and addGoods appends its next pages. A goods
 * row's click opens that goods' detail.
 */
package com.brironia.shoppingguide.page.index.nine.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.model.NormGoodsBean;
import com.brironia.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.brironia.shoppingguide.page.list.adapter.vh.ModuleEmptyVH;
import com.brironia.shoppingguide.page.list.adapter.vh.ModuleGoodsTitleVH;
import com.brironia.shoppingguide.page.list.adapter.vh.ModuleSubHotVH;
import com.brironia.shoppingguide.util.common.PriceUtils;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.dataoke.shoppingguide.app1338188.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 9.9 rows: a hot module as one row, any other module as its title row and its goods rows; the
 * empty row closes the list. The gather screen shows goods rows only.
 */
public class RecNineNewModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_HOT = 2;
    private static final int TYPE_GOODS = 3;
    private static final int TYPE_EMPTY = 4;

    private final Activity activity;
    // A module (title or hot row) or a goods; the empty row follows the last one.
    private final List<Object> rows = new ArrayList<>();

    public RecNineNewModuleAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setModules(List<NineNewListDataBean> modules) {
        // Modules [hot, titled "A" with 2 goods, untitled with 1 goods] give 5 rows: the hot row,
        // title A, then 3 goods rows; getItemCount is 6.
        rows.clear();
        for (NineNewListDataBean module : modules) {
            if (NineNewListDataBean.TYPE_HOT.equals(module.getType())) {
                rows.add(module);
            } else {
                // A module with an empty title gets no title row; its goods follow the previous
                // rows directly.
                if (!TextUtils.isEmpty(module.getTitle())) {
                    rows.add(module);
                }
                rows.addAll(module.getList());
            }
        }
        notifyDataSetChanged();
    }

    public void setGoods(List<NormGoodsBean> goods) {
        // Clears first, so a new gather list never keeps goods from the last one.
        rows.clear();
        addGoods(goods);
    }

    public void addGoods(List<NormGoodsBean> goods) {
        // Appends the next page after the rows already shown.
        rows.addAll(goods);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One more than the rows for the empty row, so even an empty list has 1 item.
        return rows.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == rows.size()) {
            return TYPE_EMPTY;
        }
        Object row = rows.get(position);
        // Goods are told apart by class; any other row is a module, which is hot or title by its
        // type.
        if (row instanceof NormGoodsBean) {
            return TYPE_GOODS;
        }
        return NineNewListDataBean.TYPE_HOT.equals(((NineNewListDataBean) row).getType()) ? TYPE_HOT : TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_TITLE:
                return new ModuleGoodsTitleVH(inflater.inflate(R.layout.item_nine_module_title, parent, false), activity);
            case TYPE_HOT:
                return new ModuleSubHotVH(inflater.inflate(R.layout.item_nine_module_hot, parent, false), activity);
            case TYPE_GOODS:
                return new GoodsVH(inflater.inflate(R.layout.item_nine_goods, parent, false));
            default:
                // Only TYPE_EMPTY reaches here, as getItemViewType yields no other value.
                return new ModuleEmptyVH(inflater.inflate(R.layout.item_nine_module_empty, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is on the holder's class; the empty row's holder gets no data.
        if (holder instanceof ModuleGoodsTitleVH) {
            ((ModuleGoodsTitleVH) holder).bindTitle((NineNewListDataBean) rows.get(position));
        } else if (holder instanceof ModuleSubHotVH) {
            ((ModuleSubHotVH) holder).bind((NineNewListDataBean) rows.get(position));
        } else if (holder instanceof GoodsVH) {
            final NormGoodsBean goods = (NormGoodsBean) rows.get(position);
            ((GoodsVH) holder).bind(goods);
            // Set on every bind, so a recycled holder opens the goods it now shows rather than an
            // earlier one.
            holder.itemView.setOnClickListener(v -> {
                IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                detail.setId(goods.getId());
                // Marks for the detail page where the goods was opened from.
                detail.setFromType(20011);
                detail.setGoodsName(goods.getTitle());
                GoodsDetailNavigator.openGoodsDetail(activity, detail);
            });
        }
    }

    /**
     * A goods: title, price after coupon, original price and sales.
     */
    public static class GoodsVH extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvPrice;
        private final TextView tvOriginalPrice;
        private final TextView tvSellNum;

        public GoodsVH(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_nine_goods_title);
            tvPrice = view.findViewById(R.id.tv_nine_goods_price);
            tvOriginalPrice = view.findViewById(R.id.tv_nine_goods_original_price);
            tvSellNum = view.findViewById(R.id.tv_nine_goods_sell_num);
            // Set once per holder. setFlags replaces the paint's flags with strike-through and
            // anti-alias together.
            tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }

        public void bind(NormGoodsBean goods) {
            tvTitle.setText(goods.getTitle());
            tvPrice.setText("¥" + PriceUtils.formatPrice(goods.getPrice()));
            tvOriginalPrice.setText("¥" + PriceUtils.formatPrice(goods.getOriginal_price()));
            // The formatted sales count follows a sold label.
            tvSellNum.setText("已售" + PriceUtils.formatNumber(goods.getSell_num()));
        }
    }
}
