/*
 * Fills the hot-list holder's three view fields from its row view: the title container, the title
 * text and the nested RecyclerView. Each is looked up by id and cast to its field type, and unbind
 * nulls all three.
 */
package com.brironia.shoppingguide.page.list.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;

public class ModuleSubHotVH$$ViewBinder<T extends ModuleSubHotVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'");
    target.linear_recycler_module_title_base = finder.castView(view, R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'");
    view = finder.findRequiredView(source, R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'");
    target.tv_recycler_module_title = finder.castView(view, R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'");
    // The message string names the field mRecyclerViewHot, not the id, so a missing view is
    // reported by its field name.
    view = finder.findRequiredView(source, R.id.item_recycler_nine_new_module_recycler, "field 'mRecyclerViewHot'");
    target.mRecyclerViewHot = finder.castView(view, R.id.item_recycler_nine_new_module_recycler, "field 'mRecyclerViewHot'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the holder drop its references to the views.
    target.linear_recycler_module_title_base = null;
    target.tv_recycler_module_title = null;
    target.mRecyclerViewHot = null;
  }
}
