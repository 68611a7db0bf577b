/*
 * Takes its level-1 category and statistics page name from the arguments that newInstance sets, so
 * both survive the fragment being recreated. onCreateView fills in the title and hands the
 * children list to the grid's adapter. The click listener reads the same list, so a grid position
 * always names the child shown there. A click wraps that child's name in a search keyword bean and
 * starts a search, with an event route built from the page name and the child's name.
 */
package com.brironia.shoppingguide.page.index.category;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brironia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.brironia.shoppingguide.page.index.category.bean.CategoryLevel1;
import com.brironia.shoppingguide.util.intent.SearchIntentUtil;
import com.brironia.shoppingguide.util.stat.event.track.PageStatTracker;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1338188.R;

import java.util.List;

/**
 * The page of one level-1 category: its name over a grid of its level-2 categories; a click
 * searches for the level-2 category's name.
 */
public class CategoryLevel2Fg extends Fragment {
    /**
     * newInstance writes these argument keys and onCreateView reads them, so they must stay equal.
     */
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_PAGE_NAME = "page_name";

    public static CategoryLevel2Fg newInstance(CategoryLevel1 category, String pageName) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CATEGORY, category);
        args.putString(KEY_PAGE_NAME, pageName);
        CategoryLevel2Fg fragment = new CategoryLevel2Fg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
        // Expects the arguments from newInstance; a fragment made any other way has none.
        CategoryLevel1 category = (CategoryLevel1) getArguments().getSerializable(KEY_CATEGORY);
        final String pageName = getArguments().getString(KEY_PAGE_NAME);
        final List<CategoryLevel1.Level2> children = category.getChildren();
        ((TextView) rootView.findViewById(R.id.tv_category_level2_title)).setText(category.getName());
        GridView grid = rootView.findViewById(R.id.grid_category_level2);
        grid.setAdapter(new Level2Adapter(children));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = children.get(position).getName();
                Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
                keyword.setName(name);
                SearchIntentUtil.startSearch(getActivity(), "intent_search_from_normal_start",
                        PageStatTracker.buildEventRoute(false, pageName, name), keyword);
            }
        });
        return rootView;
    }

    static class Level2Adapter extends BaseAdapter {
        private final List<CategoryLevel1.Level2> children;

        Level2Adapter(List<CategoryLevel1.Level2> children) {
            this.children = children;
        }

        @Override
        public int getCount() {
            return children.size();
        }

        @Override
        public Object getItem(int position) {
            return children.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the grid offers one, and inflates only otherwise.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_level2, parent, false);
            CategoryLevel1.Level2 child = children.get(position);
            ((TextView) view.findViewById(R.id.tv_category_level2_name)).setText(child.getName());
            ImageView icon = view.findViewById(R.id.img_category_level2_icon);
            // A recycled row may still show another child's icon, so an empty image clears the
            // view rather than leaving it.
            if (TextUtils.isEmpty(child.getImage())) {
                Glide.clear(icon);
            } else {
                Glide.with(parent.getContext()).load(child.getImage()).into(icon);
            }
            return view;
        }
    }
}
