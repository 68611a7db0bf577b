/*
 * Looks up the required frame in the bound layout and stores it on the holder; unbind clears the
 * field again.
 */
package com.brironia.shoppingguide.page.list.adapter.vh;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1338188.R;

public class ModuleEmptyVH$$ViewBinder<T extends ModuleEmptyVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails, naming the field in the message, when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'");
    target.frame_empty_base = finder.castView(view, R.id.frame_empty_base, "field 'frame_empty_base'");
  }

  @Override
  public void unbind(T target) {
    target.frame_empty_base = null;
  }
}
