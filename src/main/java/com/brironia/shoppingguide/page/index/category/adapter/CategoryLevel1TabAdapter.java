/*
 * Builds only the content of each tab; VerticalTabLayout wraps it in a TabView that owns the
 * checked look. Every call inflates a fresh view, so nothing carries over from another position.
 */
package com.brironia.shoppingguide.page.index.category.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brironia.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.brironia.shoppingguide.page.index.category.widget.verticaltablayout.VerticalTabLayout;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1338188.R;

import java.util.List;

/**
 * A tab per level-1 category: its icon (hidden when it has none) and its name.
 */
public class CategoryLevel1TabAdapter implements VerticalTabLayout.TabAdapter {
    private final Context context;
    private final List<CategoryLevel1> categories;

    public CategoryLevel1TabAdapter(Context context, List<CategoryLevel1> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public View getTabView(ViewGroup parent, int position) {
        CategoryLevel1 category = categories.get(position);
        // Not attached to parent, because the layout adds the view itself with addView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_category_level1_tab, parent, false);
        ((TextView) view.findViewById(R.id.tv_category_level1_name)).setText(category.getName());
        ImageView icon = view.findViewById(R.id.img_category_level1_icon);
        if (TextUtils.isEmpty(category.getImage())) {
            // Fresh views start visible, so only the no-image case needs a visibility change.
            icon.setVisibility(View.GONE);
        } else {
            // Loads with the adapter's own context, not the parent's.
            Glide.with(context).load(category.getImage()).into(icon);
        }
        return view;
    }
}
