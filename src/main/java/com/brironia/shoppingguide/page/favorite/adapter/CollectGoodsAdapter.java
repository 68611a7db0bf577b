/*
 * Holds the favourites list and, apart from the rows, a selection of goods ids, so a selection
 * survives rebinding and scrolling. selectAll, selectInvalid and a row click in manage mode all go
 * through changed, which redraws the rows and then runs the callback. setGoods and setManageMode
 * only clear the selection and redraw, so the caller must refresh any counts itself. The query
 * methods read goods and selected together, so the presenter can show totals and check-box states
 * after each change.
 */
package com.brironia.shoppingguide.page.favorite.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brironia.shoppingguide.model.IntentGoodsDetailBean;
import com.brironia.shoppingguide.page.favorite.bean.CollectGoodsBean;
import com.brironia.shoppingguide.util.common.PriceUtils;
import com.brironia.shoppingguide.util.navigation.GoodsDetailNavigator;
import com.dataoke.shoppingguide.app1338188.R;
import com.dtk.lib_view.imageview.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The favourites rows. In manage mode each row has a check box and a click selects it; otherwise a
 * click opens the goods detail. onSelectionChanged runs after every change of the selection.
 */
public class CollectGoodsAdapter extends RecyclerView.Adapter<CollectGoodsAdapter.Holder> {
    /**
     * Used only to open the goods detail from a row click.
     */
    private final Activity activity;
    private final Runnable onSelectionChanged;
    /**
     * setGoods copies the entries in, so later changes to the caller's list do not reach the rows.
     */
    private final List<CollectGoodsBean> goods = new ArrayList<>();
    /**
     * Holds ids, not positions, so a selection follows its goods through rebinding. LinkedHashSet
     * keeps the order in which ids were added, and getSelectedIds joins them in that order.
     */
    private final Set<String> selected = new LinkedHashSet<>();
    private boolean manageMode;

    public CollectGoodsAdapter(Activity activity, Runnable onSelectionChanged) {
        this.activity = activity;
        this.onSelectionChanged = onSelectionChanged;
    }

    public void setGoods(List<CollectGoodsBean> list) {
        goods.clear();
        goods.addAll(list);
        // Old ids may be missing from the new list, so the selection starts empty; no callback
        // runs here.
        selected.clear();
        notifyDataSetChanged();
    }

    public void setManageMode(boolean manageMode) {
        this.manageMode = manageMode;
        // Entering or leaving manage mode drops the selection.
        selected.clear();
        notifyDataSetChanged();
    }

    /** Selects every goods, or none. */
    public void selectAll(boolean select) {
        // Starts from empty, so selectAll(false) clears everything; with true, every id of goods
        // ends up in the set.
        selected.clear();
        for (CollectGoodsBean item : goods) {
            if (select) {
                selected.add(item.getId());
            }
        }
        changed();
    }

    /** Selects just the invalid goods, or none. */
    public void selectInvalid(boolean select) {
        // Clearing first drops valid goods picked by hand, even when select is true.
        selected.clear();
        for (CollectGoodsBean item : goods) {
            if (select && item.isInvalid()) {
                selected.add(item.getId());
            }
        }
        changed();
    }

    public int getInvalidCount() {
        int count = 0;
        for (CollectGoodsBean item : goods) {
            count += item.isInvalid() ? 1 : 0;
        }
        return count;
    }

    public boolean isAllSelected() {
        // Compares sizes only: with 4 goods and 4 ids selected it is true, and on an empty list it
        // is false. Goods that share an id count once in selected, so then it stays false.
        return !goods.isEmpty() && selected.size() == goods.size();
    }

    public boolean isInvalidSelected() {
        // True only when the selection is exactly the invalid goods. With 5 goods, 2 of them
        // invalid, selecting both gives 2 == 2 and no valid id, so it is true; selecting all 5
        // fails the count. With no invalid goods, the non-empty check keeps it false.
        return !selected.isEmpty() && selected.size() == getInvalidCount() && invalidOnly();
    }

    private boolean invalidOnly() {
        for (CollectGoodsBean item : goods) {
            if (selected.contains(item.getId()) && !item.isInvalid()) {
                return false;
            }
        }
        return true;
    }

    /** The selected goods' ids, comma separated. */
    public String getSelectedIds() {
        // An empty selection gives an empty string.
        return String.join(",", selected);
    }

    private void changed() {
        // Redraws first so the check boxes match the set, then lets the owner refresh its counts.
        notifyDataSetChanged();
        onSelectionChanged.run();
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final CollectGoodsBean item = goods.get(position);
        // Holders are recycled, so visibility and checked state are set again on every bind.
        holder.check.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(selected.contains(item.getId()));
        holder.title.setText(item.getTitle());
        holder.price.setText("¥" + PriceUtils.formatPrice(item.getPrice()));
        holder.invalid.setVisibility(item.isInvalid() ? View.VISIBLE : View.GONE);
        ImageLoader.loadRoundImage(item.getPic(), holder.pic, 4);
        // The listener is replaced on each bind and captures this row's item, so a recycled holder
        // never acts on an old goods.
        holder.itemView.setOnClickListener(v -> {
            if (manageMode) {
                // remove returns false when the id was absent, so one click toggles: an absent id
                // is added and a present one is removed.
                if (!selected.remove(item.getId())) {
                    selected.add(item.getId());
                }
                changed();
            } else {
                IntentGoodsDetailBean detail = new IntentGoodsDetailBean();
                detail.setId(item.getId());
                detail.setFromType(20011);
                detail.setGoodsName(item.getTitle());
                GoodsDetailNavigator.openGoodsDetail(activity, detail);
            }
        });
    }

    /**
     * Looks up the row's views once per inflated layout, so binding makes no findViewById calls.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView invalid;

        Holder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.checkbox_collect_goods);
            pic = itemView.findViewById(R.id.img_collect_goods_pic);
            title = itemView.findViewById(R.id.tv_collect_goods_title);
            price = itemView.findViewById(R.id.tv_collect_goods_price);
            invalid = itemView.findViewById(R.id.tv_collect_goods_invalid);
        }
    }
}
