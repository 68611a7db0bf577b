/*
 * ButterKnife binder for GoodsDetailModule5Graphic2: bind looks up the required item_graphic_pic
 * view in the source and casts it into the holder's field, and unbind sets that field back to
 * null.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;

public class GoodsDetailModule5Graphic2$$ViewBinder<T extends GoodsDetailModule5Graphic2> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.item_graphic_pic = finder.castView(finder.findRequiredView(source, R.id.item_graphic_pic, "field 'item_graphic_pic'"), R.id.item_graphic_pic, "field 'item_graphic_pic'");
    }

    @Override
    public void unbind(T target) {
        target.item_graphic_pic = null;
    }
}
