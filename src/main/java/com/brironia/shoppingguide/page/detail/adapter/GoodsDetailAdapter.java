/*
 * Flattens a GoodsDetailBean into rows whose view types are worked out once in the constructor.
 * getItemViewType and getItemCount only read that list. onCreateViewHolder maps each type to its
 * holder class and layout, and onBindViewHolder picks by holder class which part of the bean to
 * feed it. The rows are fixed when the adapter is built, so a changed detail needs a new adapter.
 */
package com.brironia.shoppingguide.page.detail.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brironia.shoppingguide.page.detail.adapter.vh.GoodsDetailModule5Graphic2;
import com.brironia.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale1Title;
import com.brironia.shoppingguide.page.detail.adapter.vh.GoodsDetailModule6HotSale2;
import com.brironia.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleCommonts;
import com.brironia.shoppingguide.page.detail.adapter.vh.GoodsDetailModuleEmptyVH;
import com.brironia.shoppingguide.page.detail.bean.DetailPicBean;
import com.brironia.shoppingguide.page.detail.bean.GoodsDetailBean;
import com.dataoke.shoppingguide.app1338188.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods detail rows: comment summary, one row per detail picture, the hot-sale title and grid
 * (when there are hot-sale goods), the empty footer.
 */
public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_COMMENTS = 1;
    private static final int TYPE_PIC = 2;
    private static final int TYPE_HOT_TITLE = 3;
    private static final int TYPE_HOT = 4;
    private static final int TYPE_EMPTY = 5;

    private final Activity activity;
    private final GoodsDetailBean detail;
    /**
     * One entry per row in display order, never changed after the constructor.
     */
    private final List<Integer> types = new ArrayList<>();
    /**
     * Detail pictures in the order of the picture rows: index i belongs to row i + 1.
     */
    private final List<DetailPicBean> pics = new ArrayList<>();

    public GoodsDetailAdapter(Activity activity, GoodsDetailBean detail) {
        this.activity = activity;
        this.detail = detail;
        types.add(TYPE_COMMENTS);
        // Worked example: three pictures and a non-empty hot-sale list give types [1, 2, 2, 2, 3,
        // 4, 5], seven rows. No pictures and no hot-sale goods give [1, 5].
        if (detail.getDetail_pics() != null) {
            for (DetailPicBean pic : detail.getDetail_pics()) {
                types.add(TYPE_PIC);
                pics.add(pic);
            }
        }
        // Title and grid are added together, so neither shows without the other.
        if (detail.getHot_sale() != null && detail.getHot_sale().getGoodsList() != null
                && !detail.getHot_sale().getGoodsList().isEmpty()) {
            types.add(TYPE_HOT_TITLE);
            types.add(TYPE_HOT);
        }
        types.add(TYPE_EMPTY);
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_COMMENTS:
                // The comments holder gets the goods' id and title when it is created, not when it
                // is bound.
                return new GoodsDetailModuleCommonts(inflater.inflate(R.layout.item_goods_detail_comments, parent, false),
                        activity, detail.getId(), detail.getTitle());
            case TYPE_PIC:
                return new GoodsDetailModule5Graphic2(inflater.inflate(R.layout.item_goods_detail_graphic_pic, parent, false), activity);
            case TYPE_HOT_TITLE:
                return new GoodsDetailModule6HotSale1Title(inflater.inflate(R.layout.item_goods_detail_hot_sale_title, parent, false), activity);
            case TYPE_HOT:
                return new GoodsDetailModule6HotSale2(inflater.inflate(R.layout.item_goods_detail_hot_sale, parent, false), activity);
            // Covers TYPE_EMPTY, and any other value would also get the empty footer.
            default:
                return new GoodsDetailModuleEmptyVH(inflater.inflate(R.layout.item_goods_detail_empty, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Picks by holder class, not position; the empty footer falls through with nothing to
        // bind. The comment summary goes in as it is, null when the goods has none. The picture at
        // position 3 is pics index 2, the third picture, and the hot-sale grid gets the whole
        // HotSaleGoods.
        if (holder instanceof GoodsDetailModuleCommonts) {
            ((GoodsDetailModuleCommonts) holder).bindComments(detail.getComments(), false);
        } else if (holder instanceof GoodsDetailModule5Graphic2) {
            // The picture rows follow the comment row.
            ((GoodsDetailModule5Graphic2) holder).bindPic(pics.get(position - 1));
        } else if (holder instanceof GoodsDetailModule6HotSale1Title) {
            ((GoodsDetailModule6HotSale1Title) holder).bindTitle();
        } else if (holder instanceof GoodsDetailModule6HotSale2) {
            ((GoodsDetailModule6HotSale2) holder).setGoods(detail.getHot_sale());
        }
    }
}
