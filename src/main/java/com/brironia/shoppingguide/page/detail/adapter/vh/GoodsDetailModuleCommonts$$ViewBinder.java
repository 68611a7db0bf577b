/*
 * ButterKnife binder for GoodsDetailModuleCommonts: bind finds six required views and stores them
 * in the holder. It also wires two click targets, layout_content and tv_commonts_all, to the
 * holder's gotoCommentsList, and unbind nulls the six fields.
 */
package com.brironia.shoppingguide.page.detail.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1338188.R;

public class GoodsDetailModuleCommonts$$ViewBinder<T extends GoodsDetailModuleCommonts> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_commonts_counts = finder.castView(finder.findRequiredView(source, R.id.tv_commonts_counts, "field 'tv_commonts_counts'"), R.id.tv_commonts_counts, "field 'tv_commonts_counts'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_commonts = finder.castView(finder.findRequiredView(source, R.id.tv_commonts, "field 'tv_commonts'"), R.id.tv_commonts, "field 'tv_commonts'");
        target.layout_no_comments = finder.castView(finder.findRequiredView(source, R.id.layout_no_comments, "field 'layout_no_comments'"), R.id.layout_no_comments, "field 'layout_no_comments'");
        target.rv_comments_tag = finder.castView(finder.findRequiredView(source, R.id.rv_comments_tag, "field 'rv_comments_tag'"), R.id.rv_comments_tag, "field 'rv_comments_tag'");
        // layout_content is both a field and a click target, so the view is fetched once and
        // reused for the cast and for the listener.
        View view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'gotoCommentsList'");
        target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a double tap calls gotoCommentsList only once; tv_commonts_all gets the same kind of
        // listener but has no field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoCommentsList();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_commonts_all, "method 'gotoCommentsList'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.gotoCommentsList();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tv_commonts_counts = null;
        target.tv_name = null;
        target.tv_commonts = null;
        target.layout_no_comments = null;
        target.rv_comments_tag = null;
        target.layout_content = null;
    }
}
