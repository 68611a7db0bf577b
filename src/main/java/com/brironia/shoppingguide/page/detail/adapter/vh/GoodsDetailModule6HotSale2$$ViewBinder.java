/*
 * ButterKnife binder for GoodsDetailModule6HotSale2: bind finds the required base LinearLayout and
 * the recycler with id recycler_goods_detail_hot_sale, storing the latter as hotRecyclerView, and
 * unbind sets both fields to null so the holder drops its view references.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;

public class GoodsDetailModule6HotSale2$$ViewBinder<T extends GoodsDetailModule6HotSale2> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.linear_hot_sale_base = finder.castView(finder.findRequiredView(source, R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'"), R.id.linear_hot_sale_base, "field 'linear_hot_sale_base'");
        target.hotRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'"), R.id.recycler_goods_detail_hot_sale, "field 'hotRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.linear_hot_sale_base = null;
        target.hotRecyclerView = null;
    }
}
