/*
 * ButterKnife binder for GoodsDetailModuleEmptyVH: bind finds the required frame_empty_base
 * FrameLayout and stores it in the holder, and unbind sets that field back to null.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;

public class GoodsDetailModuleEmptyVH$$ViewBinder<T extends GoodsDetailModuleEmptyVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.frame_empty_base = finder.castView(finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'"), R.id.frame_empty_base, "field 'frame_empty_base'");
    }

    @Override
    public void unbind(T target) {
        target.frame_empty_base = null;
    }
}
