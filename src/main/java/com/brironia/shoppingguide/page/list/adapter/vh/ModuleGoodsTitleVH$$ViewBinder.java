/*
 * Fills a title holder's two view fields from its row view. bind looks up the container and then
 * the title text by id and casts each to its field type; unbind sets both back to null so the
 * holder keeps no views.
 */
package com.brironia.shoppingguide.page.list.adapter.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;

public class ModuleGoodsTitleVH$$ViewBinder<T extends ModuleGoodsTitleVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails, naming the field, when the id is absent from the row view.
    view = finder.findRequiredView(source, R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'");
    target.linear_recycler_module_title_base = finder.castView(view, R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'");
    view = finder.findRequiredView(source, R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'");
    target.tv_recycler_module_title = finder.castView(view, R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'");
  }

  @Override
  public void unbind(T target) {
    target.linear_recycler_module_title_base = null;
    target.tv_recycler_module_title = null;
  }
}
